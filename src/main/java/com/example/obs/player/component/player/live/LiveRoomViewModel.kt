/*
 * Holds a live room's ids, wallet, toy flag and the viewer's own info, and sends the room's server
 * requests. Every request goes through call, which launches on a main-thread scope and hands the
 * callback whatever microServerCall returns for the request block. Some requests store a
 * successful result in a field, either before passing it on or instead of passing it on. A
 * main-looper handler runs the single watch-duration timer. onCleared cancels both, so pending
 * requests stop and the timer does not fire after the ViewModel is cleared.
 */
package com.example.obs.player.component.player.live

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.component.net.microServerCall
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.IntoRoomRefactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/** The live room's state and its calls to the server; callbacks run on the main thread. */
class LiveRoomViewModel : ViewModel() {
    private val scope = MainScope()
    private val timer = Handler(Looper.getMainLooper())
    private var durationEnd: Runnable? = null
    var roomId: String? = null
    var videoId: String? = null
    var inviteCode: String? = null
    var area: String? = null
    var toyStatus = 0
    /**
     * Only a status of exactly 1 shows the toy; 0 (the default) and any other value hide it.
     */
    val isToyDisplay get() = toyStatus == 1
    var wallets: MemberWalletsDto? = null
    var userInfo: UserSampleInfo? = null

    /**
     * Null until loadUserSampleInfo has succeeded, or when the server sent no invite code.
     */
    fun getMyInvitationCode() = userInfo?.inviteCode

    /** A success may come without the room (data null). */
    @Suppress("UNCHECKED_CAST")
    fun intoRoom(roomId: String, callback: (MicroServerResponse<IntoRoomRefactor>) -> Unit) =
        call<IntoRoomRefactor?>({ callback(it as MicroServerResponse<IntoRoomRefactor>) }) { Post<IntoRoomRefactor?>(INTO_ROOM) { json("roomId" to roomId, "token" to UserConfig.token) }.await() }

    /** Buys watching time in a paid room; the server takes it from the wallet, or answers unpaid. */
    fun buy(roomId: String, callback: (MicroServerResponse<Any>) -> Unit) =
        call(callback) { Post<Any>(BUY) { json("roomId" to roomId, "token" to UserConfig.token) }.await() }

    /** The signed-in user's own brief info, whose invite code tells their own room. */
    fun loadUserSampleInfo() {
        // Signed out there is no member to ask about, so no request is made and userInfo keeps its
        // previous value.
        if (UserConfig.token.isNullOrEmpty()) return
        // A failed response leaves userInfo unchanged rather than clearing it.
        loadUserInfo(UserConfig.memberId.toString()) { if (it.isSuccess) userInfo = it.data }
    }

    fun loadUserInfo(userId: String, callback: (MicroServerResponse<UserSampleInfo>) -> Unit) =
        call(callback) { Post<UserSampleInfo>(USER_INFO) { json("userId" to userId) }.await() }

    fun loadMemberWallets(callback: (MicroServerResponse<MemberWalletsDto>) -> Unit = UserInfoCallback) =
        call({ if (it.isSuccess) wallets = it.data; callback(it) }) {
            Post<MemberWalletsDto>(WALLETS) { json("token" to UserConfig.token) }.await()
        }

    /** Runs [end] after [millis] unless cancelled first; one counter at a time. */
    fun startLiveDurationCounter(millis: Long, end: Runnable) {
        // Cancelling first keeps a single pending end: starting with 5000 ms and end A, then with
        // 3000 ms and end B, removes A and runs only B, 3000 ms after the second call.
        cancelLiveDurationCounter()
        durationEnd = end
        timer.postDelayed(end, millis)
    }

    fun cancelLiveDurationCounter() {
        // removeCallbacks drops only pending posts of that runnable; with no counter running, this
        // does nothing.
        durationEnd?.let(timer::removeCallbacks)
        durationEnd = null
    }

    private fun <T> call(callback: (MicroServerResponse<T>) -> Unit, block: suspend CoroutineScope.() -> T) {
        scope.launch { callback(microServerCall(block)) }
    }

    override fun onCleared() {
        // Cancelling the scope stops requests still in flight, so their callbacks do not run once
        // the ViewModel is cleared.
        scope.cancel()
        cancelLiveDurationCounter()
    }

    /**
     * Every field has a default, so a response missing any of them still decodes.
     */
    @Serializable
    data class UserSampleInfo(val userId: String = "", val nickName: String = "", val inviteCode: String? = null, val roleId: String = "")

    companion object {
        const val INTO_ROOM = "/live-service/room/into"
        const val BUY = "/live-service/room/buy"
        const val WALLETS = "/finance-service/player-account/wallets"
        const val USER_INFO = "/user-service/member/info"
        const val LOGIN = "/user-service/login"
    }
}

package com.example.obs.player.component.player.live

import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityLiveRoomBinding
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.widget.dialog.KeepWatchDialog
import com.example.obs.player.ui.widget.dialog.PlayerPayDialog
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The live room on the live-room layout: enters a room through the server ([subscribeIntoRoom],
 * answered by [SubscribeIntoRoomCallback]) and runs its player, preview, paywall and tips.
 * The Java wrapper classes of this package call the bodies of its lambdas as statics of the
 * companion (or of [EventHandeV2]).
 */
class LiveManager(val activity: AppCompatActivity, val binding: ActivityLiveRoomBinding) {
    val handler = Handler(Looper.getMainLooper())
    val mViewModel: LiveRoomViewModel = ViewModelProvider(activity).get(LiveRoomViewModel::class.java)
    var roomInfoNew: IntoRoomRefactor? = null
    var roomId = ""
    var isUseZegoPlayer = false
    var isVoiceChattingRoom = false
    var isVoiceChatRoom = false
    var isEncryption = false
    var isAutoRewardEnabled = true
    var isGiftTip = true
    var isPreviewing = false
    var zegoEngine: ZegoExpressEngine? = null
    var isZegoLoggedIn = false
    var bgmPlayer: MediaPlayer? = null

    val payDialogDialog: PlayerPayDialog by lazy {
        PlayerPayDialog(activity).apply {
            onPlayerPayListener = object : PlayerPayDialog.OnPlayerPayListener {
                override fun onPay(dialog: Dialog?, autoPay: Boolean) = pay()
                override fun onExcess(dialog: Dialog?) {}
                override fun goTuiGuang(dialog: Dialog?) {}
                override fun autoCheck(ischeck: Boolean) { UserConfig.autoFee = ischeck }
            }
        }
    }

    /** Free rooms always; paid ones inside the window the server sold. */
    val isInFeeDuration: Boolean
        get() = roomInfoNew?.run { payType == 1 || nowTime in buyWatchStartTime until buyWatchEndTime } == true

    fun subscribeIntoRoom(roomId: String) {
        this.roomId = roomId
        mViewModel.intoRoom(roomId, SubscribeIntoRoomCallback(this))
    }

    fun languageString(key: String) = com.example.obs.player.utils.languageString(key)

    /** Shows the room's interactive game or trend page. */
    fun loadInteractiveGameOrTrend(url: String?) {
        if (url.isNullOrEmpty()) return
        binding.gameWeb.visibility = View.VISIBLE
        binding.gameWeb.loadUrl(url)
    }

    /** Loops the music that [bgm]'s "url" names. */
    fun playBgMusic(bgm: JsonObject?) {
        val url = bgm?.get("url")?.jsonPrimitive?.content ?: return
        bgmPlayer?.release()
        bgmPlayer = MediaPlayer().apply {
            setDataSource(url)
            isLooping = true
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    /** PK rooms show the two anchors side by side in the upper part; others fill the screen. */
    fun reSizeVideoPlayer(room: IntoRoomRefactor?) {
        val params = binding.playerLayout.layoutParams
        params.height = if (room?.isPk == true) activity.resources.displayMetrics.widthPixels * 2 / 3 else ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerLayout.layoutParams = params
    }

    fun initAndJoinZegoChatRoom(anchorId: String?, anchorMerchant: String, playStream: Boolean) {
        val engine = ZegoExpressEngine.getEngine() ?: ZegoExpressEngine.createEngine(0, null, null)
        zegoEngine = engine
        engine.loginRoom("${anchorMerchant}_$anchorId", ZegoUser(UserConfig.userName.ifEmpty { "guest" }), null) { code, _ ->
            isZegoLoggedIn = code == 0
            if (code != 0) showToast(activity.getString(R.string.live_zego_error, code)) else if (playStream) startPlay()
        }
    }

    /** Pulls the audio stream of one voice-chat user. */
    fun connectChatUserAudio(user: IntoRoomRefactor.VoiceChatUser) {
        user.streamId?.let { zegoEngine?.startPlayingStream(it) }
    }

    /** Starts playback; the player shows while the room may be watched (see [StartPlayBlock]). */
    fun startPlay() {
        if (!isInFeeDuration && !isPreviewing) return
        binding.playerLayout.visibility = View.VISIBLE
        binding.zegoView.visibility = if (isUseZegoPlayer) View.VISIBLE else View.GONE
        binding.videoView.visibility = if (isUseZegoPlayer) View.GONE else View.VISIBLE
        if (!isUseZegoPlayer) {
            binding.videoView.setVideoURI(Uri.parse(roomInfoNew?.pullStreamUrl.orEmpty()))
            binding.videoView.start()
        } else if (isZegoLoggedIn) {
            zegoEngine?.startPlayingStream(roomInfoNew?.liveId.orEmpty(), binding.zegoView)
        }
    }

    fun stopPlay() {
        binding.videoView.stopPlayback()
        zegoEngine?.stopPlayingStream(roomInfoNew?.liveId.orEmpty())
        binding.playerLayout.visibility = View.GONE
    }

    fun initDanMu() {
        binding.danmuLayer.visibility = View.VISIBLE
    }

    fun setPreviewInfo(headPortrait: String?, nickName: String?) {
        Glide.with(activity).load(headPortrait).override(72, 72).error(R.drawable.placeholder).into(binding.ivPreviewHead)
        binding.tvPreviewName.text = nickName
    }

    /** A paid room plays for [seconds]; then the mask covers it and the pay dialog asks to pay. */
    fun startPreview(seconds: Int) {
        isPreviewing = true
        handler.removeCallbacks(previewEnd)
        handler.postDelayed(previewEnd, seconds * 1000L)
    }

    private val previewEnd = Runnable {
        isPreviewing = false
        stopPlay()
        binding.previewMask.visibility = View.VISIBLE
        payDialogDialog.setPrice(activity.getString(R.string.live_pay_price, roomInfoNew?.payPrice ?: 0.0))
        payDialogDialog.show()
    }

    /** Buys the room's watching time; the room is entered again to play once paid. */
    fun pay() {
        mViewModel.buy(roomId) {
            if (it.isSuccess) {
                payDialogDialog.dismiss()
                subscribeIntoRoom(roomId)
            } else {
                it.error?.message?.let(::showToast)
            }
        }
    }

    /** Counts down the paid window; at its end the player stops and the user is asked to go on. */
    fun startFeeCount(start: Long, now: Long, end: Long) {
        if (end <= now) return
        mViewModel.startLiveDurationCounter(end - now) {
            stopPlay()
            KeepWatchDialog(activity).setTitle(activity.getString(R.string.live_keep_watch))
                .setLeftBtText(activity.getString(R.string.live_leave))
                .setRightBtText(activity.getString(R.string.live_pay_price, roomInfoNew?.payPrice ?: 0.0))
                .setTipOnClickListener(object : KeepWatchDialog.TipOnClickListener {
                    override fun onRightListener(dialog: Dialog) { dialog.dismiss(); pay() }
                    override fun onLeftListener(dialog: Dialog) { dialog.dismiss(); activity.finish() }
                }).show()
        }
    }

    /** The anchor has ended the live: the room closes. */
    fun onAnchorLiveFinished() {
        stopPlay()
        showToast(activity.getString(R.string.live_finished))
        activity.finish()
    }

    fun showQualityTipsExitAnimation(view: View) {
        view.animate().alpha(0f).setDuration(300).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }

    fun showTopGradeQualityTips(model: LiveStreamRateModel) {
        binding.clUpgradeVip.text = activity.getString(R.string.live_quality_tip, model.rateName)
        binding.clUpgradeVip.visibility = View.VISIBLE
        handler.postDelayed({ showQualityTipsExitAnimation(binding.clUpgradeVip) }, 5000)
    }

    /** Handlers of the room's events, which the Event*Runnable classes call as statics. */
    object EventHandeV2

    companion object {
        /** Intent extra naming the room to enter. */
        const val EXTRA_ROOM_ID = "roomId"
    }
}

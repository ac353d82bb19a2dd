// Stand-in for the ZEGO Express engine: rooms and custom commands between the engines of this process; no media.
package im.zego.zegoexpress

import android.os.Handler
import android.os.Looper
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

class ZegoExpressEngine private constructor(private var handler: IZegoEventHandler?) {
    /** Room id → the user logged in there. */
    private val rooms = mutableMapOf<String, ZegoUser>()
    private val streams = mutableSetOf<String>()
    val playingStreams: Set<String> get() = synchronized(engines) { streams.toSet() }

    fun setEventHandler(handler: IZegoEventHandler?) { this.handler = handler }

    /** Answers on the main thread after the call: 0 once logged in. */
    fun loginRoom(roomID: String, user: ZegoUser?, config: Any?, callback: IZegoRoomLoginCallback?) {
        synchronized(engines) { rooms[roomID] = user ?: ZegoUser("") }
        main.post { callback?.onRoomLoginResult(0, JSONObject()) }
    }

    /** Answers on the main thread after the call: 0, or 1 when this engine was not in the room. */
    fun logoutRoom(roomID: String, callback: IZegoRoomLogoutCallback?) {
        val code = if (synchronized(engines) { rooms.remove(roomID) } != null) 0 else 1
        main.post { callback?.onRoomLogoutResult(code, JSONObject()) }
    }

    @JvmOverloads
    fun startPlayingStream(streamID: String, canvas: Any? = null) { synchronized(engines) { streams += streamID } }

    fun stopPlayingStream(streamID: String) { synchronized(engines) { streams -= streamID } }

    /** The stream this engine publishes (its user's voice), null before [startPublishingStream]. */
    var publishingStream: String? = null
        private set

    /**
     * Only records the id: unlike the ZEGO engine, nothing is captured or sent.
     */
    fun startPublishingStream(streamID: String) { publishingStream = streamID }

    /**
     * Hands [command] to the event handler of every other engine logged into [roomID] (only those
     * whose user is in [toUserList] when it is given); the callback gets 0, or 1 when this engine
     * is not in the room.
     */
    fun sendCustomCommand(roomID: String, command: String, toUserList: List<ZegoUser>?, callback: IZegoIMSendCustomCommandCallback?) {
        val (from, targets) = synchronized(engines) {
            rooms[roomID] to engines.filter { e ->
                e !== this && e.rooms[roomID]?.let { u -> toUserList.isNullOrEmpty() || toUserList.any { it.userID == u.userID } } == true
            }
        }
        main.post {
            if (from != null) targets.forEach { it.handler?.onIMRecvCustomCommand(roomID, from, command) }
            callback?.onIMSendCustomCommandResult(if (from != null) 0 else 1)
        }
    }

    companion object {
        private val engines = mutableListOf<ZegoExpressEngine>()
        private var current: ZegoExpressEngine? = null
        private val main by lazy { Handler(Looper.getMainLooper()) }

        /** Makes a new engine the one [getEngine] returns. */
        @JvmStatic
        fun createEngine(appID: Long, appSign: String?, eventHandler: IZegoEventHandler?): ZegoExpressEngine =
            ZegoExpressEngine(eventHandler).also { synchronized(engines) { engines += it; current = it } }

        @JvmStatic
        fun getEngine(): ZegoExpressEngine? = synchronized(engines) { current }
    }
}

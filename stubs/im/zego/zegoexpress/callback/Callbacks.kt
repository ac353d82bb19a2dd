// Stand-in for the ZEGO Express callback types that the app implements.
package im.zego.zegoexpress.callback

import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

fun interface IZegoRoomLoginCallback { fun onRoomLoginResult(errorCode: Int, extendedData: JSONObject) }

fun interface IZegoRoomLogoutCallback { fun onRoomLogoutResult(errorCode: Int, extendedData: JSONObject) }

fun interface IZegoIMSendCustomCommandCallback { fun onIMSendCustomCommandResult(errorCode: Int) }

/**
 * Declares only the custom-command callback, unlike ZEGO's real handler, which has many more
 * overridable callbacks.
 */
abstract class IZegoEventHandler {
    open fun onIMRecvCustomCommand(roomID: String, fromUser: ZegoUser, command: String) {}
}

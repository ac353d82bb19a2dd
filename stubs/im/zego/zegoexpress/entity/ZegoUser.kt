// Stand-in for the ZEGO Express user entity.
package im.zego.zegoexpress.entity

class ZegoUser @JvmOverloads constructor(val userID: String, val userName: String = userID)

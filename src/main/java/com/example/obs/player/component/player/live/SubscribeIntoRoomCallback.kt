/*
 * Applies the server's room-entry response to the live screen held by LiveManager. On success it
 * stores the room data on the manager and sets the Zego, voice-chat and encryption flags. It then
 * loads an interactive game or trend page where the room calls for one, joins the Zego room and
 * copies room identifiers into the view model. Next it branches on pay type to start playback,
 * start a preview or close the activity, and finally sets up the share, follow, toy, fee-count and
 * avatar-click UI. On failure, a ResponseException tagged L1006 ends the live session through
 * onAnchorLiveFinished, and other ResponseExceptions only toast their message.
 */
package com.example.obs.player.component.player.live

import android.util.Log
import android.view.View
import com.drake.net.exception.ResponseException
import com.drake.tooltip.toast
import com.example.obs.player.component.net.MicroServerResponse
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.utils.Security

/**
 * Implemented as a function type so an instance can be passed wherever a
 * (MicroServerResponse<IntoRoomRefactor>) -> Unit callback is expected; all state it touches lives
 * in the manager.
 */
class SubscribeIntoRoomCallback(
    private val manager: LiveManager
) : (MicroServerResponse<IntoRoomRefactor>) -> Unit {

    override fun invoke(response: MicroServerResponse<IntoRoomRefactor>) {
        if (response.isSuccess) {
            manager.binding.constlayout.visibility = View.VISIBLE
            val liveChanged = response.data?.liveId != manager.roomInfoNew?.liveId
            manager.roomInfoNew = response.data
            // A successful response without data is treated as fatal: toast, close the activity
            // and return before any later step dereferences roomInfoNew with !!.
            if (manager.roomInfoNew == null) {
                toast("房间信息获取失败")
                manager.activity.finish()
                return
            }
            /***使用Zego播放器播放直播 */
            manager.isUseZegoPlayer = manager.roomInfoNew?.isUseZeGoSdk == true
            GiftAndToyDialog.pkLiveRoom = manager.roomInfoNew != null && manager.roomInfoNew!!.isPk
            Log.e("websocket","subscribeIntoRoom: isPK:${manager.roomInfoNew?.isPk},isVoiceChat:${manager.roomInfoNew?.isVoiceChat}")
            manager.isVoiceChattingRoom = manager.roomInfoNew?.isVoiceChatting == true
            manager.isVoiceChatRoom = manager.roomInfoNew?.isVoiceChat == true
            //连麦直播间不需要再加载这三方游戏
            if (manager.roomInfoNew != null && manager.roomInfoNew!!.gameType == 5 && !manager.isVoiceChattingRoom) {
                manager.loadInteractiveGameOrTrend(manager.roomInfoNew!!.appTrendUrl)
                manager.playBgMusic(manager.roomInfoNew!!.configInfoDTO!!.bgmJsonObject)
            } else if (manager.roomInfoNew != null && manager.roomInfoNew!!.isInteractiveGame
                && !manager.isVoiceChattingRoom
            ) {
                //连麦直播间不需要再加载这三方游戏
                var interactiveGameUrl = Security.decryptComId(manager.roomInfoNew?.interactiveGameUrl)
                manager.loadInteractiveGameOrTrend(interactiveGameUrl)
            }
            manager.isEncryption = manager.roomInfoNew!!.secret
            /*** 设置播放器尺寸大小和位置摆放 */
            manager.reSizeVideoPlayer(response.data)
            //ZEGO
            if (manager.isUseZegoPlayer) {
                // Joins the anchor's Zego room with anchorId and the merchant converted to a
                // string; in voice-chatting rooms each user in voiceChatUsersList then has its
                // audio connected, in list order.
                manager.initAndJoinZegoChatRoom(
                    response.data!!.anchorId,
                    response.data!!.anchorMerchant.toString(),
                    true
                )
                if (manager.isVoiceChattingRoom) {
                    response.data!!.voiceChatUsersList.forEach {
                        manager.connectChatUserAudio(it)
                    }
                }
            }
            // One StartPlayBlock instance serves every pay-type branch below that starts playback.
            val startPlayBlock = StartPlayBlock(manager)
            // The view-model identifiers are set before the pay-type branch, so they already hold
            // this room's values when playback starts.
            manager.mViewModel.roomId = manager.roomInfoNew?.anchorId
            manager.mViewModel.videoId = manager.roomInfoNew?.liveId
            manager.mViewModel.inviteCode = manager.roomInfoNew?.anchorInviteCode
            manager.mViewModel.area = manager.roomInfoNew?.liveArea
            // payType 1 dismisses the pay dialog, plays and starts danmu; payType 2 plays, and
            // when the room is bought with a price above 0 it also disables auto reward and starts
            // a preview instead of danmu; any other value finishes the activity, though the
            // statements after this block still run.
            when (manager.roomInfoNew?.payType) {
                1 -> {
                    manager.payDialog.dismiss()
                    startPlayBlock.invoke()
                    manager.initDanMu()
                }
                2 -> {
                    //开播预览
                    if (manager.roomInfoNew!!.buy && manager.roomInfoNew!!.payPrice > 0) {
                        startPlayBlock.invoke()
                        manager.isAutoRewardEnabled = false
                        manager.setPreviewInfo(
                            manager.roomInfoNew!!.anchorHeadPortrait,
                            manager.roomInfoNew!!.anchorNickName
                        )
                        manager.startPreview(15)
                    } else {
                        startPlayBlock.invoke()
                        manager.initDanMu()
                    }
                }
                else -> {
                    manager.activity.finish()
                }
            }
            manager.binding.shareGift.visibility = if (manager.roomInfoNew!!.showShareButton) View.VISIBLE else View.GONE
            // The share-gift tip is shown only while isGiftTip is true, and the flag is cleared at
            // once; a SubscribeRoomRunnable is then posted on manager.handler to run 3000 ms
            // later.
            if (manager.isGiftTip && manager.roomInfoNew!!.showShareButton) {
                manager.isGiftTip = false
                manager.binding.ivShareGiftTip.visibility = View.VISIBLE
                manager.binding.tvShareGiftTip.visibility = View.VISIBLE
                // 隐藏获取奖励按钮提示
                manager.handler.postDelayed(SubscribeRoomRunnable(manager), 3000)
            }
            // The room label is the localized "invite.code" text followed by the invite code just
            // stored in the view model.
            manager.binding.roomId.text = manager.languageString("invite.code") + manager.mViewModel.inviteCode
            manager.mViewModel.loadUserSampleInfo()
            if (manager.roomInfoNew!!.focusOn) {
                manager.binding.btnFollow.visibility = View.GONE
            } else {
                manager.binding.btnFollow.visibility = View.VISIBLE
            }
            // toyStatus is assigned first because isToyDisplay is read right after to choose the
            // toy icon's visibility.
            manager.mViewModel.toyStatus = manager.roomInfoNew!!.bauble
            manager.binding.imgToy.visibility = if (manager.mViewModel.isToyDisplay) View.VISIBLE else View.GONE
            manager.binding.countView.setOnClickListener(ClickManagerListener(manager))
            manager.binding.previewMask.visibility = View.GONE
            // Inside the fee window a counter starts from the purchase start, server now and end
            // times, the player layout is shown and danmu starts; outside it the layout is hidden
            // and the duration counter is cancelled.
            if (manager.isInFeeDuration) {
                manager.startFeeCount(
                    manager.roomInfoNew!!.buyWatchStartTime,
                    manager.roomInfoNew!!.nowTime,
                    manager.roomInfoNew!!.buyWatchEndTime
                )
                manager.binding.playerLayout.visibility = View.VISIBLE
                manager.initDanMu()
            } else {
                manager.binding.playerLayout.visibility = View.GONE
                manager.mViewModel.cancelLiveDurationCounter()
            }
            if (manager.roomInfoNew!!.focusOn) {
                manager.binding.btnFollow.visibility = View.GONE
            } else {
                manager.binding.btnFollow.visibility = View.VISIBLE
            }
            // Debounced avatar click: guests get the login prompt; logged-in users trigger a
            // wallet load, and the detail dialog opens only when their own invitation code differs
            // from the anchor's.
            manager.binding.headPortrait.setDebounceListener {
                //用户未登录
                if (Binder.binderTag("isLogin").not()) {
                    showLoginTips { LoginTipsAction(manager).invoke() }
                } else {
                    manager.mViewModel.loadMemberWallets()
                    //自己的菜单，不能查看自己的信息
                    if (manager.mViewModel.getMyInvitationCode() == manager.roomInfoNew!!.anchorInviteCode) {
                        return@setDebounceListener
                    }
                    UserDetailDialog(manager.activity).show(
                        manager.mViewModel.getMyInvitationCode(),
                        manager.roomInfoNew!!.anchorInviteCode,
                        manager.roomInfoNew!!.anchorId,
                        manager.roomInfoNew!!.anchorRoleId.toString()
                    )
                }
            }
        } else {
            (response.error as? ResponseException)?.let {
                /**  服务器返回下播消息 */
                if (it.tag == "L1006") {
                    manager.onAnchorLiveFinished()
                } else {
                    it.message?.run { showToast(this) }
                }
            }
        }
    }

    /**
     * Helpers callable as static methods from Java: the first shows the login prompt and ignores
     * its view argument; the second hides both share-gift tip views.
     */
    companion object {
        @JvmStatic
        fun showLoginTipsOnClick(manager: LiveManager, view: View) {
            showLoginTips { LoginTipsAction(manager).invoke() }
        }

        @JvmStatic
        fun hideShareGiftTip(manager: LiveManager) {
            if (manager.binding != null) {
                manager.binding.ivShareGiftTip.visibility = View.GONE
                manager.binding.tvShareGiftTip.visibility = View.GONE
            }
        }
    }
}

/*
 * Handles a stream-quality rate result for one room: null plays the exit animation of the visible
 * VIP upgrade panel; otherwise the room is recorded with LiveStreamTimerUtil before the top-grade
 * quality tips are shown.
 */
package com.example.obs.player.component.player.live

import android.view.View
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.utils.LiveStreamTimerUtil

class PlayerTimeRateCallback(
    private val manager: LiveManager,
    private val liveId: String
) : (LiveStreamRateModel?) -> Unit {

    override fun invoke(liveStreamRateModel: LiveStreamRateModel?) {
        if (liveStreamRateModel == null) {
            if (manager.binding.clUpgradeVip.visibility == View.VISIBLE) {
                manager.showQualityTipsExitAnimation(manager.binding.clUpgradeVip )
            }
        } else {
            LiveStreamTimerUtil.setQualityRoom(liveId)
            manager.showTopGradeQualityTips(liveStreamRateModel)
        }
    }
}

/*
 * Fetches the anchor's info through the activity's shared LiveRoomViewModel and shows it in an
 * alert dialog, or shows a toast with the error when no user comes back.
 */
package com.example.obs.player.component.player.live

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.obs.player.R
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.dialog.game.GiveRewardDialog

/** The anchor's profile card: name, invite code and role, as the server gives them; its tip button tips the anchor. */
class UserDetailDialog(private val activity: Activity) {
    fun show(myInvitationCode: String?, anchorInviteCode: String?, anchorId: String?, anchorRoleId: String) {
        // The activity must be a ViewModelStoreOwner, or this cast throws; the provider returns
        // the same LiveRoomViewModel that the room already uses.
        val viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(LiveRoomViewModel::class.java)
        viewModel.loadUserInfo(anchorId.orEmpty()) {
            val user = it.data
            // With no data and no error message, nothing is shown at all.
            if (user == null) it.error?.message?.let(::showToast)
            else if (!activity.isFinishing) AlertDialog.Builder(activity).setTitle(user.nickName)
                .setMessage(activity.getString(R.string.live_profile, anchorInviteCode ?: user.inviteCode, anchorRoleId))
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.live_tip_anchor) { _, _ -> GiveRewardDialog(activity, anchorId.orEmpty()).show() }.show()
        }
    }
}

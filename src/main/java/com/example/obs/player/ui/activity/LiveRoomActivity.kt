/*
 * Starts the live room: it inflates the layout with data binding, hands the binding to a
 * LiveManager and asks it to enter a room.
 */
package com.example.obs.player.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.component.player.live.LiveManager
import com.example.obs.player.databinding.ActivityLiveRoomBinding

/** The app's start: the live room, entering the room the intent names, else the one set in the build. */
class LiveRoomActivity : AppCompatActivity() {
    lateinit var liveManager: LiveManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLiveRoomBinding>(this, R.layout.activity_live_room)
        liveManager = LiveManager(this, binding)
        // The room id comes from the intent's EXTRA_ROOM_ID, or from the default_room_id string
        // when that extra is absent.
        liveManager.subscribeIntoRoom(intent.getStringExtra(LiveManager.EXTRA_ROOM_ID) ?: getString(R.string.default_room_id))
    }
}

/*
 * Starts the launcher intent as LiveRoomActivity under Robolectric, waits until the live manager
 * holds room info, then prints that info and every visible non-blank text. It asserts nothing, so
 * it fails only by an exception, for instance when the package has no launcher intent.
 */
package com.example.obs.player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.obs.player.component.player.live.LiveRoomTest
import com.example.obs.player.ui.activity.LiveRoomActivity
import com.example.obs.server.StandInServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app under Robolectric against the stand-in server and prints what it shows (README). */
@RunWith(RobolectricTestRunner::class)
class LiveRoomStart {
    companion object {
        /** Before the app starts, so that it reads the server's URL as its base-URL setting. */
        @BeforeClass @JvmStatic fun server() = println("server: " + StandInServer.start())
    }

    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        LiveRoomTest.until { activity.liveManager.roomInfoNew != null }
        println("room: " + activity.liveManager.roomInfoNew)
        texts(activity.window.decorView).forEach { println("shows: $it") }
    }

    /**
     * Walks depth-first in child order; isShown also checks ancestors, so a hidden view drops its
     * whole subtree, and blank texts are filtered out.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Checks language-pack lookup and the way HomeHotGameTitle turns a title type into its title, its
 * "More" label and its icon. It also checks the binding adapter that loads an icon into an
 * ImageView or hides the view.
 */
package com.example.obs.player.model

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.example.obs.player.model.HomeHotGameTitle.HomeHotGameIcon
import com.example.obs.player.utils.languageString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeHotGameTitleTest {
    @Test
    fun languagePackGivesTextOrTheKey() {
        with(LanguageConstants) {
            assertEquals("Account", COMMON_ACCOUNT.language())
            // A key missing from the pack gives back the key itself through language().
            assertEquals("no.such.key", "no.such.key".language())
        }
        // languageString gives the empty string for the same missing key, unlike language().
        assertEquals("", languageString("no.such.key"))
    }

    @Test
    fun titleMoreAndIconFollowTheType() {
        fun check(type: GameTitleType, title: String, icon: HomeHotGameIcon) =
            HomeHotGameTitle(type).run {
                assertEquals(title, this.title)
                assertEquals("More", more)
                assertEquals(icon.icon, this.icon.icon)
            }
        check(HomeGameTitleType(0), "Featured games", HomeHotGameIcon.Game)
        check(HomeGameTitleType(1), "Live now", HomeHotGameIcon.Live)
        // Type 2 has a title but no icon.
        check(HomeGameTitleType(2), "Global live", HomeHotGameIcon.None)
        check(FlexGameTitleType(GameMenuModel("Poker", "p.png")), "Poker", HomeHotGameIcon.BoardGame("p.png"))
        // An unknown GameTitleType falls back to the "Live now" title with no icon.
        check(object : GameTitleType {}, "Live now", HomeHotGameIcon.None)
    }

    @Test
    fun iconAdapterShowsAndLoadsOrHides() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        // A 16×16 layout gives the view a size, so the image load has a target size.
        view.layout(0, 0, 16, 16)
        HomeHotGameTitle.bindHomeGameIcon(view, HomeHotGameIcon.Live)
        assertEquals(View.VISIBLE, view.visibility)
        // The load finishes off the main thread, so this loop idles the looper and polls for up to
        // five seconds; assertNotNull reports a timeout.
        val end = System.currentTimeMillis() + 5000
        while (view.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
        HomeHotGameTitle.bindHomeGameIcon(view, HomeHotGameIcon.None)
        // Binding None hides the view.
        assertEquals(View.GONE, view.visibility)
    }
}

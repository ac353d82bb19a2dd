/*
 * Checks that MultiUserConfig keeps each setting separately per signed-in user, with defaults for
 * users who have none, and that typed values survive the round trip through storage. Signing in
 * only replaces UserConfig.loginData, which changes whose keys are read.
 */
package com.example.obs.player.constant

import com.example.obs.player.model.DatePatternModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiUserConfigTest {
    private fun signIn(name: String) {
        UserConfig.loginData = LoginData(name)
    }

    @Test
    fun eachUserKeepsOwnSettingsWithDefaults() {
        // With no login data yet, the user name is the empty string.
        assertEquals("", UserConfig.userName)
        signIn("ann")
        // A user with no stored value reads the default 1.
        assertEquals(1, MultiUserConfig.isGiftEffectsOpen)
        MultiUserConfig.isGiftEffectsOpen = 0
        MultiUserConfig.isBlockEnterRoomEffect = 0
        signIn("bob")
        assertEquals(1, MultiUserConfig.isGiftEffectsOpen)
        assertEquals(1, MultiUserConfig.isBlockEnterRoomEffect)
        MultiUserConfig.isGiftEffectsOpen = 2
        signIn("ann")
        // Ann's 0 survived Bob's write of 2, so the keys are kept apart per user.
        assertEquals(0, MultiUserConfig.isGiftEffectsOpen)
        // Values sit in the default MMKV under "<user>/<key>", stored as strings.
        assertEquals(
            "2", com.tencent.mmkv.MMKV.defaultMMKV()!!.decodeString("bob/isGiftEffectsOpen")
        )
    }

    @Test
    fun storedValuesComeBackAsTheirTypes() {
        signIn("ann")
        MultiUserConfig.datePatternSelected = DatePatternModel("dd/MM HH:mm")
        // The map holds Long values; reading it back must give Longs again, not Ints or Doubles.
        MultiUserConfig.lastTopUpShowTimeMap = hashMapOf("room" to 1700000000000L, "small" to 5L)
        MultiUserConfig.isInviteRebateDialogShow = false
        assertEquals(DatePatternModel("dd/MM HH:mm"), MultiUserConfig.datePatternSelected)
        assertEquals(hashMapOf<String, Any>("room" to 1700000000000L, "small" to 5L),
            MultiUserConfig.lastTopUpShowTimeMap)
        assertEquals(false, MultiUserConfig.isInviteRebateDialogShow)
        // The setter and the getter run inside one run block; a later read must return what was
        // just written.
        assertEquals(true, UserConfig.run { autoFee = true; autoFee })
    }
}

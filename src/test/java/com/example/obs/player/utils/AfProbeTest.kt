package com.example.obs.player.utils

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AfProbeTest {
    @Test fun probe() {
        val r = runBlocking { withTimeout(5000) { AppsFlyerEvents.logRecharge(RuntimeEnvironment.getApplication(), 10.0, "USD") } }
        println("AFRESULT $r")
    }
}

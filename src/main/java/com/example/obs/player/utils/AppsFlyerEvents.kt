/*
 * Reports recharges and bets to the AppsFlyer SDK, with the amount as revenue plus a currency,
 * both built by values. logRecharge suspends until the continuation handed to
 * RechargeEventListener is resumed, so a listener that never resumes it leaves the caller waiting.
 * The other two return as soon as logEvent is called.
 */
package com.example.obs.player.utils

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import kotlin.coroutines.suspendCoroutine

/** The one place that logs recharges and bets to AppsFlyer. */
object AppsFlyerEvents {
    /**
     * Custom event name that logBet sends.
     */
    const val BET = "bet"

    private fun values(amount: Double, currency: String): Map<String, Any> =
        mapOf(AFInAppEventParameterName.REVENUE to amount, AFInAppEventParameterName.CURRENCY to currency)

    /** Logs a completed recharge and waits for AppsFlyer's answer: true when it took the event. */
    suspend fun logRecharge(context: Context, amount: Double, currency: String): Boolean = suspendCoroutine {
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, values(amount, currency), RechargeEventListener(it))
    }

    /** Logs a completed recharge without waiting. */
    fun logRechargeAsync(context: Context, amount: Double, currency: String) =
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, values(amount, currency), RechargeEventAsyncListener())

    /** Logs a placed bet without waiting. */
    fun logBet(context: Context, amount: Double, currency: String) =
        AppsFlyerLib.getInstance().logEvent(context, BET, values(amount, currency), UserBetListener())
}

// Stand-in server's 1-minute Win Go and tips: bet types, periods, draws by their rule, orders checked against the
// wallet and the period, won bets paid out, each user's bet records, tips to the anchor.
package com.example.obs.server

import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object WinGo {
    const val PERIOD_MS = 60_000L
    /** Betting on a period closes this long before its draw. */
    const val CLOSE_MS = 5_000L
    val groups = mapOf(
        "color" to listOf("green", "red", "violet"),
        "number" to (0..9).map { "$it" },
        "zhengHe" to listOf("big", "small"),
    )

    class Order(val user: String, val period: Long, val codes: List<String>, val amount: BigDecimal) {
        val time = System.currentTimeMillis()
        /** Set once the reward route has paid out the order's won bets. */
        var paid = false
    }
    /** Every order placed, paid out or not: the users' bet records. */
    val orders = CopyOnWriteArrayList<Order>()

    fun odds(code: String) = BigDecimal(if (code == "violet") "4.5" else if (code.length == 1) "9" else "2")
    fun period(now: Long = System.currentTimeMillis()) = now / PERIOD_MS
    /** A period's drawn number: the period's own seeded draw. */
    fun draw(period: Long) = Random(period).nextInt(10)
    /** The bet types a number wins: itself, its size, its colour (odd green, even red; 0 and 5 also violet). */
    fun wins(n: Int) = listOf("$n", if (n > 4) "big" else "small", if (n % 2 == 1) "green" else "red") +
        if (n % 5 == 0) listOf("violet") else emptyList()
}

private fun Call.need(key: String) = string(key)?.takeIf { it.isNotEmpty() } ?: throw fail("badRequest", "$key missing")
private fun Call.amount() = need("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
    ?: throw fail("badRequest", "amount missing")

internal fun betTypesRoute(call: Call): JsonElement = buildJsonObject {
    putJsonArray("betTypeGroupDTOList") {
        WinGo.groups.forEach { (group, codes) -> addJsonObject {
            put("groupCode", group)
            putJsonArray("betTypes") { codes.forEach { addJsonObject {
                put("betTypeCode", it); put("betTypeName", it); put("odds", "${WinGo.odds(it)}")
            } } }
        } }
    }
}

/** Answers the current period and the seconds left to bet on it. */
internal fun periodsRoute(call: Call): JsonElement = System.currentTimeMillis().let { now ->
    buildJsonObject {
        put("periods", "${WinGo.period(now)}")
        put("seconds", ((WinGo.period(now) + 1) * WinGo.PERIOD_MS - WinGo.CLOSE_MS - now).coerceAtLeast(0) / 1000)
    }
}

/** Body {size}: the last size drawn periods, newest first. */
internal fun historyRoute(call: Call): JsonElement = buildJsonObject {
    val last = WinGo.period() - 1
    putJsonArray("records") {
        for (p in last downTo last - (call.string("size")?.toIntOrNull() ?: 10).coerceIn(1, 100) + 1) addJsonObject {
            val wins = WinGo.wins(WinGo.draw(p))
            put("periods", "$p"); put("number", WinGo.draw(p))
            put("size", wins[1]); put("color", wins.drop(2).joinToString("+"))
        }
    }
}

/**
 * Body {userName, periods, amount, betTypeCodes "a,b"}: pays amount per bet type from the wallet for the open
 * period.
 */
internal fun orderRoute(call: Call): JsonElement {
    val user = call.need("userName")
    val amount = call.amount()
    val codes = call.need("betTypeCodes").split(",")
    if (codes.any { code -> WinGo.groups.values.none { code in it } }) throw fail("badRequest", "unknown bet type")
    val total = amount * codes.size.toBigDecimal()
    if (Wallet.balance(user) < total) throw fail("unpaid")
    val now = System.currentTimeMillis()
    val period = call.need("periods").toLongOrNull()
    if (period != WinGo.period(now) || now % WinGo.PERIOD_MS >= WinGo.PERIOD_MS - WinGo.CLOSE_MS) {
        throw fail("periodClosed")
    }
    return buildJsonObject { put("balance", Wallet.pay(user, total)) }
        .also { WinGo.orders += WinGo.Order(user, period, codes, amount) }
}

/** Body {userName}: pays the user's won bets of drawn periods into the wallet; answers {amount, balance}. */
@Synchronized
internal fun rewardRoute(call: Call): JsonElement {
    val user = call.need("userName")
    val drawn = WinGo.orders.filter { it.user == user && !it.paid && it.period < WinGo.period() }
    drawn.forEach { it.paid = true }
    val won = drawn.sumOf { o ->
        o.codes.filter { it in WinGo.wins(WinGo.draw(o.period)) }.sumOf { o.amount * WinGo.odds(it) }
    }
    if (won.signum() > 0) Wallet.topUp(user, won)
    return buildJsonObject { put("amount", won); put("balance", Wallet.balance(user)) }
}

/**
 * Body {userName, status}: the user's bets, newest first, one per bet type, of that status ("" all, "0" not drawn,
 * "1" lost, "2" won).
 */
internal fun betRecordsRoute(call: Call): JsonElement = buildJsonArray {
    val user = call.need("userName")
    val status = call.string("status").orEmpty()
    for (o in WinGo.orders.filter { it.user == user }.reversed()) for (code in o.codes) {
        val s = if (o.period >= WinGo.period()) "0" else if (code in WinGo.wins(WinGo.draw(o.period))) "2" else "1"
        if (status.isEmpty() || status == s) addJsonObject {
            put("gameName", "1-Minute Win Go"); put("betContent", code); put("betAmount", "${o.amount}")
            put("status", s); put("createTime", o.time)
        }
    }
}

/** Body {userName, anchorId, amount}: takes the tip from the wallet; answers {balance}. */
internal fun giveRewardRoute(call: Call): JsonElement =
    call.need("anchorId").let { buildJsonObject { put("balance", Wallet.pay(call.need("userName"), call.amount())) } }

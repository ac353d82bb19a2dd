// Stand-in server's wallets: balances start from the data file; only topUp (tests, won bets) adds to them.
package com.example.obs.server

import java.math.BigDecimal
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object Wallet {
    private val balances = HashMap<String, BigDecimal>()

    @Synchronized
    fun balance(userName: String): BigDecimal = balances[userName]
        ?: StandInServer.data["wallets"]!!.jsonObject[userName]?.jsonPrimitive?.content?.toBigDecimal() ?: BigDecimal.ZERO

    /** Adds to the balance: a test's top-up, or the server paying out won bets. */
    @Synchronized
    fun topUp(userName: String, amount: Number) {
        balances[userName] = balance(userName) + BigDecimal(amount.toString())
    }

    /** Takes [amount] and returns the new balance; a short balance throws the unpaid error and takes nothing. */
    @Synchronized
    fun pay(userName: String, amount: BigDecimal): BigDecimal {
        val left = balance(userName) - amount
        if (left.signum() < 0) throw fail("unpaid")
        balances[userName] = left
        return left
    }
}

/*
 * Wraps a suspending server call so the caller gets one value holding its result or its failure,
 * and branches on isSuccess instead of catching.
 */
package com.example.obs.player.component.net

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The outcome of one call to the app's server: its data on success, else the failure. */
class MicroServerResponse<T>(val isSuccess: Boolean, val data: T?, val error: Throwable?)

/**
 * Runs [call] (e.g. `Post<T>(path) { … }.await()`) and wraps its result or failure; cancellation
 * is passed on, not wrapped.
 */
suspend fun <T> microServerCall(call: suspend CoroutineScope.() -> T): MicroServerResponse<T> =
    try {
        /**
         * coroutineScope waits for every child the call starts, so a failing child is caught here
         * as well.
         */
        MicroServerResponse(true, coroutineScope(call), null)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller still stops it, rather than showing up as a
        // failed call.
        throw e
    } catch (e: Throwable) {
        MicroServerResponse(false, null, e)
    }

/*
 * Sends queued Facebook events to the loaded page's JavaScript, one at a time, under a mutex
 * shared through FacebookEventWebView. Each head event goes to reportLogin or fbTracker2, and the
 * loop waits until the script callback or the ten-second timer completes a CompletableDeferred.
 * The script callback removes the event; after a timeout it stays at the head. Server log stages
 * "2" and "3" mark each attempt, and the queue cache is updated once after the pass.
 */
package com.example.obs.player.ui.widget

import android.util.Log
import com.drake.net.time.Interval
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.Security
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal suspend fun FacebookEventWebView.checkEventCoroutine() {
    // Calls that overlap wait here, so the same head event is not sent twice at once.
    FacebookEventWebView.checkMutex.withLock {
        try {
            Log.d(tag, "queue:${FacebookEventWebView.queue.toString()}   isLoadFinish:$isLoadFinish  isFacebookEnable:${FacebookEventWebView.isFacebookEnable()}")
            if (FacebookEventWebView.isFacebookEnable()&&FacebookEventWebView.queue.isNotEmpty()&&isLoadFinish)
            {
                // The count is fixed at the start, so with 3 events whose first keeps timing out,
                // all three turns resend that first event.
                repeat(FacebookEventWebView.queue.size) {
                    FacebookEventWebView.queue.peekFirst().apply {
                        FacebookEventWebView.reportToServerLog(this, "2")
                        // The same deferred also goes to the timer's finish handler, so whichever
                        // completes it first sets the result.
                        val completableDeferred = CompletableDeferred<String>()
                        // 10-second countdown guarding the JavaScript callback
                        val interval = Interval(0, 1, TimeUnit.SECONDS, 10).finish {
                            // Receives the event name, the interval and the value passed to
                            // finish.
                            checkEventInterval(completableDeferred, this@apply, this, it)
                        }
                        interval.start()
                        val payload = JSONObject()
                        payload.put("username", FacebookEventWebView.userName)
                        payload.put("token", UserConfig.token)
                        if (this == "Login")
                        {
                            // Both values pass through Security.decryptComId, and empty results
                            // are left out of the payload.
                            val mobile: CharSequence =Security.decryptComId(UserConfig.userData.mobile)
                            if (mobile.isNotEmpty()) {
                                payload.put("ph", mobile) // 电话号码Phone number
                            }

                            val email: CharSequence=Security.decryptComId(UserConfig.userData.email)

                            if (email.isNotEmpty()) {
                                payload.put("em", email) // 邮箱 Email
                            }

                            payload.put("external_id", UserConfig.memberId.toString()) // 用户id
                            // An answer after the timer has completed the deferred is ignored: the
                            // event stays first and is sent again.
                            evaluateJavascript("javascript:reportLogin('$payload')") {
                                if (!completableDeferred.complete("$it" )) return@evaluateJavascript
                                // Removing by position works because the mutex keeps the head
                                // unchanged since peekFirst.
                                FacebookEventWebView.queue.removeFirst()
                                interval.cancel()
                            }
                        }
                        else
                        {
                            evaluateJavascript("javascript:fbTracker2('$this','$payload')") {
                                if (!completableDeferred.complete("$it" )) return@evaluateJavascript
                                FacebookEventWebView.queue.removeFirst()
                                interval.cancel()
                            }

                        }
                        // Suspends until callback or timer completes the deferred, so events reach
                        // the page strictly in order.
                        val result = completableDeferred.await()
                        FacebookEventWebView.reportToServerLog("interactionCompleted", "", "event:$this   result:$result")
                        // If the callback answered, the event is already dequeued, so a failure
                        // here is logged but not retried.
                        if (!result.contains("success"))
                        {
                            FacebookEventWebView.reportToServerLog(this, "3", result)
                        }
                        Log.d(tag, "eventName:${this}  evaluateResult:$result ,")

                    }

                }
                FacebookEventWebView.updateQueueCache()
            }
        } catch (e: java.lang.Exception) {
            // Errors are only printed, and withLock still releases the mutex.
            e.printStackTrace()
        }
    }



}

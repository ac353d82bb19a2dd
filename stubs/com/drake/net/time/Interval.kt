// Stand-in for drake Net's Interval: a timer counting from start to end, one step per period, then calling finish.
package com.drake.net.time

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class Interval(private val start: Long, private val period: Long, private val unit: TimeUnit, private val end: Long) {
    private var timer: Timer? = null
    private var onFinish: (Interval.(Long) -> Unit)? = null
    /** The current count, [start] until the first period has passed. */
    @Volatile var count = start
        private set

    /** [block] runs on the timer's thread once the count reaches the end. */
    fun finish(block: Interval.(Long) -> Unit): Interval = apply { onFinish = block }

    @Synchronized fun start(): Interval = apply {
        cancel()
        count = start
        val ms = unit.toMillis(period)
        val step = if (end >= start) 1 else -1
        timer = Timer(true).also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    count += step
                    if (count == end) {
                        this@Interval.cancel()
                        onFinish?.invoke(this@Interval, count)
                    }
                }
            }, ms, ms)
        }
    }

    /** Stops the count; finish is not called. */
    @Synchronized fun cancel() {
        timer?.cancel()
        timer = null
    }
}

// Stand-in for drake Channel's tag events: sendTag reaches every receiver registered for that tag.
package com.drake.channel

import java.util.concurrent.CopyOnWriteArrayList

private val receivers = CopyOnWriteArrayList<Pair<String?, (String?) -> Unit>>()

fun sendTag(tag: String?) = receivers.forEach { if (it.first == tag) it.second(tag) }

/** Registers [block] for [tag]; the returned function unregisters it. */
fun receiveTag(tag: String?, block: (String?) -> Unit): () -> Unit {
    val receiver = tag to block
    receivers += receiver
    return { receivers -= receiver }
}

/*
 * Holds server-sent app status in one mutable field, with every value null until it is replaced.
 */
package com.example.obs.player.constant

import kotlinx.serialization.Serializable

/** App-wide state received from the server. */
object AppConfig {
    var serverStatus = ServerStatus()

    /** [openInvite] "0" turns the invite/share entries off. */
    @Serializable
    data class ServerStatus(val openInvite: String? = null)
}

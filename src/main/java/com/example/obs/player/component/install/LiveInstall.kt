package com.example.obs.player.component.install

import com.example.obs.player.App
import com.example.obs.player.R

/** What this install was set up with. */
object LiveInstall {
    /** The invite code this install was built for (the `invite_code` setting); null when none. */
    val inviteCode: String?
        get() = App.instance.getString(R.string.invite_code).ifEmpty { null }
}

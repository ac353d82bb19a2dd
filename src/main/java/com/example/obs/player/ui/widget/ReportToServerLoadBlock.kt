/*
 * Request body block for a "loadreport" event, filled from install, user and device values.
 */
package com.example.obs.player.ui.widget

import com.drake.net.request.BodyRequest
import com.example.obs.player.component.install.LiveInstall
import org.json.JSONObject

internal val reportToServerLoadBlock: BodyRequest.() -> Unit = {
    json(JSONObject().apply {
        put("app", "1")
        put("event", "loadreport")
        put("inviteCode", LiveInstall.inviteCode)
        // fbid is sent only when a Facebook id is set.
        if (FacebookEventWebView.facebookId.isNotEmpty()) {
            put("fbid", FacebookEventWebView.facebookId)
        }
        put("userName", FacebookEventWebView.userName)
        put("appver", "536")
        put("buildNumber", "10")
        put("device", FacebookEventWebView.networkConfig.deviceId)
    })
}

/*
 * Function-object callback for member-wallet responses; its body only evaluates response.isSuccess
 * and uses neither the result nor the data.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.component.net.MicroServerResponse

object UserInfoCallback : (MicroServerResponse<MemberWalletsDto>) -> Unit {
    override fun invoke(response: MicroServerResponse<MemberWalletsDto>) {
        response.isSuccess
    }
}

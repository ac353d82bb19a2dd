package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/** The items of one page of the gift dialog (gifts, backpack or toys), as the server lists them. */
@Serializable
data class GiftListDto(val rows: List<RowsBean> = emptyList()) {
    /** One item, paid by [price] from the wallet; in the backpack [num] is how many the user holds. */
    @Serializable
    data class RowsBean(val id: String = "", val name: String = "", val price: Int = 0, val num: Int = 0)
}

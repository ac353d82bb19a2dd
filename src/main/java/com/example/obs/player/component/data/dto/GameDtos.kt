/*
 * Describes the JSON of a game's bet menu, draw history and betting countdown. Every property has
 * a default, so a missing key decodes to an empty value rather than failing.
 */
package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A game's bet types in groups ("color", "number", "zhengHe"). */
@Serializable
class PlayerGameBeiJingSaiCheDto(val betTypeGroupDTOList: List<BetTypeGroupDTOList> = emptyList()) {
    @Serializable
    class BetTypeGroupDTOList(val groupCode: String = "", val betTypes: List<BetTypes> = emptyList()) {
        @Serializable
        class BetTypes(val betTypeCode: String = "", val betTypeName: String = "", val odds: String = "") {
            /**
             * Neither read from nor written to JSON: a selection flag for the UI that is false
             * after every decode.
             */
            @Transient
            var isSelected = false
        }
    }
}

/** A game's draw history, newest first. */
@Serializable
class GoodsHisDto(val records: List<Record> = emptyList()) {
    @Serializable
    class Record(val periods: String = "", val number: Int = 0, val color: String = "", val size: String = "")
}

/** A game's current period and the seconds left to bet on it; at 0 it is closed until its draw. */
@Serializable
class LotteryPeriodsTimeDto(val periods: String = "", val seconds: Int = 0) {
    /**
     * Any value at or below zero counts as closed; for example, seconds of -3 still reads closed.
     */
    val closed get() = seconds <= 0
}

package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of placing a Bet Two / Bet Three bet: the bet text, the bet type and whether the 3 PM pool
 * is included.
 */
class PlaceBetTwoParam(
    @SerializedName("custom_round_data") var customRoundData: String?,
    @SerializedName("bet_type") var betType: String?,
    @SerializedName("is_abs_three_pm") var isAbsThreePm: Boolean?,
) {
    fun setBetText(text: String) {
        customRoundData = text
    }

    /** Fills what the bet text does not give: the custom bet type, and no 3 PM pool. */
    fun applyDefaults() {
        if (betType == null) betType = BET_TYPE_CUSTOM
        if (isAbsThreePm == null) isAbsThreePm = false
    }

    fun setPoolChecked(checked: Boolean?) {
        isAbsThreePm = checked == true
    }

    companion object {
        /** Bet type of a bet entered as text lines. */
        const val BET_TYPE_CUSTOM = "custom"
    }
}

package com.evneren.amg4d.base

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A lottery pool of a provider that a Bet One slip can be placed in: its game code, logo and
 * draw time (epoch seconds). [isSelected] is the user's choice in the pool picker.
 */
@Parcelize
data class PoolProviderModel(
    @SerializedName("game_code") val gameCode: String? = null,
    @SerializedName("img_url") val imgUrl: String? = null,
    @SerializedName("draw_date") val drawDate: Num? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null,
) : Parcelable

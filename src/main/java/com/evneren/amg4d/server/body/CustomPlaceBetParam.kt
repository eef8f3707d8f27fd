package com.evneren.amg4d.server.body

import android.os.Parcelable
import com.evneren.amg4d.base.PoolProviderModel
import com.evneren.amg4d.server.response.RoundData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A Bet One slip on its way to confirmation ("OBJECT"): the rows, the chosen pools and the bet
 * settings. The confirmation screen turns it into a [PlaceBetParam].
 */
@Parcelize
data class CustomPlaceBetParam(
    @SerializedName("round_number") val roundNumber: String? = null,
    @SerializedName("bill_total") val billTotal: String? = null,
    @SerializedName("book_type") val bookType: String? = null,
    @SerializedName("bet_type") val betType: String? = null,
    @SerializedName("round_data") val roundData: ArrayList<RoundData>? = null,
    @SerializedName("pool") val pool: ArrayList<PoolProviderModel?>? = null,
) : Parcelable

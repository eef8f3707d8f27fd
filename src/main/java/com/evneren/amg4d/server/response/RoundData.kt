package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of a Bet One slip: the number, its options (reverse, box, i-box), the stakes per bet
 * type and the row's subtotal.
 */
@Parcelize
data class RoundData(
    @SerializedName("number") val number: String? = null,
    @SerializedName("rv") val rv: Boolean? = null,
    @SerializedName("box") val box: Boolean? = null,
    @SerializedName("ibox") val ibox: Boolean? = null,
    @SerializedName("bet_type") val betType: BetType? = null,
    @SerializedName("sub_total") val subTotal: Num? = null,
) : Parcelable

/**
 * The stakes of one row, as entered (empty or null when not bet).
 */
@Parcelize
data class BetType(
    @SerializedName("big") val big: String? = null,
    @SerializedName("small") val small: String? = null,
    @SerializedName("a") val a: BetTypeA? = null,
) : Parcelable

/**
 * The stakes on the A prize bets of one row.
 */
@Parcelize
data class BetTypeA(
    @SerializedName("a1") val a1: String? = null,
    @SerializedName("a2") val a2: String? = null,
    @SerializedName("a3") val a3: String? = null,
    @SerializedName("a4") val a4: String? = null,
    @SerializedName("a5") val a5: String? = null,
    @SerializedName("a6") val a6: String? = null,
    @SerializedName("abc") val abc: String? = null,
) : Parcelable

package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A placed order (Bet Two / Bet Three answer, order detail), passed to the order detail as "OBJECT". */
@Parcelize
data class BetTwoData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("draw_date") val drawDate: String? = null,
    @SerializedName("total_amount") val totalAmount: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("bet_text") val betText: String? = null,
    @SerializedName("can_cancel") val canCancel: String? = null,
    @SerializedName("lines") val lines: List<OrderLine>? = null,
) : Parcelable

/** One bet line of an order: a number on one pool with its stakes. */
@Parcelize
data class OrderLine(
    @SerializedName("number") val number: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("big") val big: String? = null,
    @SerializedName("small") val small: String? = null,
    @SerializedName("amount") val amount: String? = null,
) : Parcelable

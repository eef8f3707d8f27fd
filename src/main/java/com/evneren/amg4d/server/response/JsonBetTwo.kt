package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of placing a Bet Two / Bet Three bet.
 */
class JsonBetTwo(
    @SerializedName("data") val data: BetTwoResult? = null,
) : RootResponse()

/**
 * The balance after the bet and the placed order.
 */
data class BetTwoResult(
    @SerializedName("balance") val balance: Num? = null,
    @SerializedName("data") val data: BetTwoData? = null,
)

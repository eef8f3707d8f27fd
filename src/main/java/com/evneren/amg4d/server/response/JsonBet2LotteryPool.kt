package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the Bet Two lottery pool request.
 */
class JsonBet2LotteryPool(
    @SerializedName("data") val data: Bet2LotteryPoolData? = null,
) : RootResponse()

/**
 * [has3pmPool] tells whether the 3 PM pool can be chosen.
 */
data class Bet2LotteryPoolData(
    @SerializedName("has_3pm_pool") val has3pmPool: Boolean? = null,
    @SerializedName("lottery_pool") val lotteryPool: ArrayList<LotteryPool>? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * The latest lottery results, one entry per provider.
 */
data class LotteryResultCover(
    @SerializedName("lottery_data") val lotteryData: ArrayList<LotteryData>? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the lottery result request.
 */
class JsonLotteryResult(
    @SerializedName("data") val data: LotteryResultCover? = null,
) : RootResponse()

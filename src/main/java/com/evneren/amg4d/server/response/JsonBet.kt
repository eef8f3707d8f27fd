package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of placing a Bet One bet.
 */
class JsonBet(
    @SerializedName("data") val data: BetCover? = null,
) : RootResponse()

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * One pool key of the provider keyboard; tapping it types [code] into the bet field.
 */
data class LotteryPool(
    @SerializedName("code") val code: String? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * One promotion; opening it shows its [content].
 */
data class PromotionCover(
    @SerializedName("content") val content: String? = null,
)

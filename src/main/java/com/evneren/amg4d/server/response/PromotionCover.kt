package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * One promotion: its [title] and picture ([image] URL) in the list; opening it shows its HTML
 * [content].
 */
data class PromotionCover(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val image: String? = null,
    @SerializedName("content") val content: String? = null,
)

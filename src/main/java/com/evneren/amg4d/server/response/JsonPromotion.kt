/*
 * Parses the promotion list, which the JSON nests as data inside data; reach the entries through
 * data?.data.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the promotion list request.
 */
class JsonPromotion(
    @SerializedName("data") val data: PromotionData? = null,
) : RootResponse()

data class PromotionData(
    @SerializedName("data") val data: ArrayList<PromotionCover>? = null,
)

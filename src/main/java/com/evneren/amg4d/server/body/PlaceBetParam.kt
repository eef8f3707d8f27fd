package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of placing a Bet One bet. [productId] is a JSON array of the pools' game codes and
 * [roundData] the JSON of the slip rows. The remaining fields are only logged for analytics.
 */
class PlaceBetParam {
    @SerializedName("round_number")
    var roundNumber: String? = null

    @SerializedName("bill_total")
    var billTotal: String? = null

    @SerializedName("book_type")
    var bookType: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("bet_type")
    var betType: String? = null

    @SerializedName("round_data")
    var roundData: String? = null

    @SerializedName("bet_data")
    var betData: String? = null

    @SerializedName("bet_date_d")
    var betDateD: String? = null

    @SerializedName("bet_date_format")
    var betDateFormat: String? = null

    @SerializedName("bet_total_amount")
    var betTotalAmount: String? = null

    @SerializedName("pool_side")
    var poolSide: String? = null

    @SerializedName("provider_id")
    var providerId: String? = null
}

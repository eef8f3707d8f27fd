/*
 * One entry of the wallet balance response's latest transactions, parsed by Gson from snake_case
 * keys; any field may be null.
 */
package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class LastTransactions(
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Num? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

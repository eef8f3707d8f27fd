package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of the wallet balance request.
 */
class JsonWalletBalance(
    @SerializedName("data") val data: WalletBalanceData? = null,
) : RootResponse()

/**
 * The balance and the latest transactions.
 */
data class WalletBalanceData(
    @SerializedName("balance") val balance: Num? = null,
    @SerializedName("last_transactions") val lastTransactions: ArrayList<LastTransactions>? = null,
)

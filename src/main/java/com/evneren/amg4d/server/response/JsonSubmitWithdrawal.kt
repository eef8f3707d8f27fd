package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of a withdrawal request: the balance after it.
 */
class JsonSubmitWithdrawal(
    @SerializedName("data") val data: SubmitWithdrawalData? = null,
) : RootResponse()

data class SubmitWithdrawalData(
    @SerializedName("balance") val balance: Num? = null,
)

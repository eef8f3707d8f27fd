package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a deposit request.
 */
class AddDepositParams {
    @SerializedName("amount")
    var amount: String? = null
}

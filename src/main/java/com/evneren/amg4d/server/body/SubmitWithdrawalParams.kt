package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a withdrawal, signed over amount + bank. The withdraw form fills it as [account] (the
 * amount it holds in accountText) and [bank]; the analytics log reads [amount] and [bankId].
 */
class SubmitWithdrawalParams(
    @SerializedName("amount") var amount: String?,
    @SerializedName("bank_id") var bankId: String?,
    @SerializedName("signature") var signature: String?,
) {
    /** The withdraw form's name for [amount]. */
    var account: String?
        get() = amount
        set(value) {
            amount = value
        }

    /** The withdraw form's name for [bankId]. */
    var bank: String?
        get() = bankId
        set(value) {
            bankId = value
        }
}

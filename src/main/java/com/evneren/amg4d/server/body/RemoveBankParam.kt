package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of removing a withdrawal bank, signed. The withdraw screen names the bank by [account];
 * the profile screen by its id through [setUserBankId]. Both screens set the signature, one as a
 * property and one through [setSignature].
 */
class RemoveBankParam(account: String?, signature: String?) {
    @SerializedName("account")
    var account: String? = account

    @SerializedName("user_bank_id")
    private var userBankId: String? = null

    @SerializedName("signature")
    var signature: String? = signature
        // Renamed on the JVM so that the setSignature function below can exist beside it.
        @JvmName("assignSignature") set

    fun setUserBankId(id: String?) {
        userBankId = id
    }

    fun setSignature(value: String?) {
        signature = value
    }
}

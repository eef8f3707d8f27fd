package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * A failed call as the error handlers receive it: the server's message and code, and per-field
 * validation messages in [error].
 */
data class ErrorInfo(
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("error") val error: ErrorDetail? = null,
)

/**
 * Validation messages per request field; each list holds the messages for that field, first one
 * shown.
 */
data class ErrorDetail(
    @SerializedName("mobile") val mobile: List<String>? = null,
    @SerializedName("name") val name: List<String>? = null,
    @SerializedName("password") val password: List<String>? = null,
    @SerializedName("confirm_password") val confirmPassword: List<String>? = null,
    @SerializedName("ref_code") val refCode: List<String>? = null,
    @SerializedName("otp") val otp: List<String>? = null,
    @SerializedName("amount") val amount: List<String>? = null,
    @SerializedName("receipt") val receipt: List<String>? = null,
    @SerializedName("product_id") val productId: List<String>? = null,
    @SerializedName("provider") val provider: List<String>? = null,
    @SerializedName("general") val general: List<String>? = null,
    @SerializedName("user_id") val userId: List<String>? = null,
    @SerializedName("bank_id") val bankId: List<String>? = null,
    @SerializedName("bank_account_no") val bankAccountNo: List<String>? = null,
    @SerializedName("bank_holder_name") val bankHolderName: List<String>? = null,
)

package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * The app's master data (stored as JSON under "MASTER_DATA_COVER"): the currencies to choose from
 * and which countries verify a registration by OTP.
 */
data class MasterDataCover(
    @SerializedName("currency_list") val currencyList: ArrayList<Currency>? = null,
    @SerializedName("verify_otp") val verifyOtp: ArrayList<VerifyOtp?>? = null,
)

/**
 * Whether registration in the country [countryId] (a [Currency.id]) needs an OTP.
 */
data class VerifyOtp(
    @SerializedName("country_id") val countryId: Num? = null,
    @SerializedName("verify_otp") val verifyOtp: Boolean? = null,
)

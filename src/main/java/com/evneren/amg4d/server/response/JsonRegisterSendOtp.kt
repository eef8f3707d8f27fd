package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of sending a registration OTP.
 */
class JsonRegisterSendOtp(
    @SerializedName("data") val data: RegisterSendOtpData? = null,
) : RootResponse()

/**
 * [verifyPrefix] is shown before the OTP field.
 */
data class RegisterSendOtpData(
    @SerializedName("verify_prefix") val verifyPrefix: String? = null,
)

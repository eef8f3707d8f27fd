package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that sends a registration OTP to [phone].
 */
class RegisterVerifyOtpParams {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("currency")
    var currency: String? = null
}

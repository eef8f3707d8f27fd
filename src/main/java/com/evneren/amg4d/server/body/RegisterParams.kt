package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a phone registration. [birthday] is "yyyy-MM"; [signature] signs email + phone.
 */
class RegisterParams {
    @SerializedName("full_name")
    var fullName: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("promo_code")
    var promoCode: String? = null

    /** The code sent to the phone, where the country verifies by OTP. */
    @SerializedName("otp")
    var otp: String? = null
}

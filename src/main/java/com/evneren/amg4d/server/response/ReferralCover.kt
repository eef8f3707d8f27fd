package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * The user's referral summary; [referrerLink] is the invite link shared and shown as a QR code.
 */
data class ReferralCover(
    @SerializedName("referrer_link") val referrerLink: String? = null,
)

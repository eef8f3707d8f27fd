package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the referral summary request.
 */
class JsonReferral(
    @SerializedName("data") val data: ReferralCover? = null,
) : RootResponse()

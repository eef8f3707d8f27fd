package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * A contact entry of the CMS data: a [key] such as "whatsapp_bot" or "whatsapp_otp" with its link
 * or number in [value]; live-chat entries show only when [isActive].
 */
data class ContactUs(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
)

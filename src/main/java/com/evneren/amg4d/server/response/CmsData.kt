package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * The CMS content (stored as JSON under "CMS"): the terms page, contact entries and live-chat
 * links.
 */
data class CmsData(
    @SerializedName("terms_url") val termsUrl: String? = null,
    @SerializedName("contact_us") val contactUs: ArrayList<ContactUs?>? = null,
    @SerializedName("live_chat_url") val liveChatUrl: ArrayList<ContactUs?>? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * A named link of the drawer data (stored as JSON under "OTHER_URL"), looked up by [key] such as
 * "result_url" or "daily_checkin_attendance_url".
 */
data class OtherUrl(
    @SerializedName("key") val key: String? = null,
    @SerializedName("url") val url: String? = null,
)

package com.evneren.amg4d.common.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A push message as the app shows it in a popup: [type] (e.g. "deposit_approved") picks the icon.
 */
@Parcelize
data class FCMMessage(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
) : Parcelable

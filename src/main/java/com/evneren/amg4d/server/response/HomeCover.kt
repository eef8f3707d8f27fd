package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * The home data: whether credit transfer is on, and the announcements for the daily popup.
 */
data class HomeCover(
    @SerializedName("credit_transfer_toggle") val creditTransferToggle: Boolean? = null,
    @SerializedName("announcements") val announcements: ArrayList<Announcements>? = null,
)

package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A game product of the home drawer; its dialog opens [demoUrl] in the web view.
 */
@Parcelize
data class EventProduct(
    @SerializedName("name") val name: String? = null,
    @SerializedName("demo_url") val demoUrl: String? = null,
) : Parcelable

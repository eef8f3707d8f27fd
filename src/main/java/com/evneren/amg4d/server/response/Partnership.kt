package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One partner of the partnership list: its [name], logo ([image] URL) and the site a tap opens
 * ([linkUrl]). Passed to the partnership dialog in its "LIST" argument.
 */
@Parcelize
data class Partnership(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val image: String? = null,
    @SerializedName("url") val linkUrl: String? = null,
) : Parcelable

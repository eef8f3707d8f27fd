package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One announcement of the home popup pager: a page with its title and (HTML) content. */
@Parcelize
data class Announcements(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
) : Parcelable

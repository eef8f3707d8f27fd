package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One announcement of the home popup pager: its title and (HTML) content. Passed as "OBJECT". */
@Parcelize
class Announcements(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
) : Parcelable

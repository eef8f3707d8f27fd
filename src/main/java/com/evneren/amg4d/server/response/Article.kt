package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One blog article: its [title], picture ([image] URL), publishing [date] and HTML [content];
 * an article kept on another site has its [linkUrl] instead. Passed between screens as "OBJECT".
 */
@Parcelize
data class Article(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val image: String? = null,
    @SerializedName("created_at") val date: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("link_url") val linkUrl: String? = null,
) : Parcelable

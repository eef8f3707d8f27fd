package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the blog request.
 */
class JsonAllBlog(
    @SerializedName("data") val data: BlogData? = null,
) : RootResponse()

data class BlogData(
    @SerializedName("articles") val articles: ArrayList<Article>? = null,
)

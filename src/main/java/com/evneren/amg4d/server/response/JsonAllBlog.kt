package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the blog request.
 */
class JsonAllBlog(
    @SerializedName("data") val data: BlogData? = null,
) : RootResponse()

/** The blog's [categories] (one tab each) and the [articles] asked for. */
data class BlogData(
    @SerializedName("categories") val categories: ArrayList<Category>? = null,
    @SerializedName("articles") val articles: ArrayList<Article>? = null,
)

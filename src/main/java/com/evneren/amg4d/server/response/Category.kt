package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * A blog category: [label] is its tab text, [key] identifies it when a category is opened.
 */
data class Category(
    @SerializedName("key") val key: String? = null,
    @SerializedName("label") val label: String? = null,
)

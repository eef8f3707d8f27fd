package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * One history filter group of the history master data; [name] is its tab text.
 */
data class HistoryMasterDataCover(
    @SerializedName("name") val name: String? = null,
)

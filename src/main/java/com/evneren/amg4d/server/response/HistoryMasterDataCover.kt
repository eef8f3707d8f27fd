/*
 * One history filter group parsed from JSON: its name and type.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

data class HistoryMasterDataCover(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the history master data request: the history filter groups.
 */
class JsonHistoryMasterData(
    @SerializedName("data") val data: ArrayList<HistoryMasterDataCover>? = null,
) : RootResponse()

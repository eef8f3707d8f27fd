package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the master data request.
 */
class JsonMasterData(
    @SerializedName("data") val data: MasterDataCover? = null,
) : RootResponse()

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the deposit master data request.
 */
class JsonDepositMasterData(
    @SerializedName("data") val data: DepositMasterDataCover? = null,
) : RootResponse()

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the withdrawal master data request (the withdraw screen's banks and amount hint).
 */
class JsonWithdrawalMasterData(
    @SerializedName("data") val data: WithdrawalMasterDataCover? = null,
) : RootResponse()

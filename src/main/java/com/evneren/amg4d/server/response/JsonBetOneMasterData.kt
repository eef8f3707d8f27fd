package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of the Bet One master data request.
 */
class JsonBetOneMasterData(
    @SerializedName("data") val data: BetOneMasterDataCover? = null,
) : RootResponse()

/**
 * The draw dates and number types to bet on, the balance, and the two server times (epoch
 * seconds) whose difference is the time left until the data must be reloaded.
 */
data class BetOneMasterDataCover(
    @SerializedName("date_list") val dateList: ArrayList<String?>? = null,
    @SerializedName("number_type_data_list") val numberTypeDataList: ArrayList<Num?>? = null,
    @SerializedName("balance") val balance: Num? = null,
    @SerializedName("current_timestamp") val currentTimestamp: Long? = null,
    @SerializedName("api_update_timestamp") val apiUpdateTimestamp: Long? = null,
    @SerializedName("pool_list") val poolList: ArrayList<com.evneren.amg4d.base.PoolProviderModel?>? = null,
)

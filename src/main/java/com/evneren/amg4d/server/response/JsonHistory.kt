package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of one page of the transaction/order history.
 */
class JsonHistory(
    @SerializedName("data") val data: HistoryListData? = null,
) : RootResponse()

data class HistoryListData(
    @SerializedName("history") val history: HistoryPage? = null,
)

/**
 * One page of history rows and the number of the last page.
 */
data class HistoryPage(
    @SerializedName("data") val data: ArrayList<HistoryData?>? = null,
    @SerializedName("last_page") val lastPage: Num? = null,
)

package app.commission.model

import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.server.response.RootResponse
import com.google.gson.annotations.SerializedName

/** Response of the commission summary of a date range: one line per kind of commission. */
class JsonCommissionSummary(
    @SerializedName("data") val data: ArrayList<CommissionSummaryItem>? = null,
) : RootResponse()

/** One summary line, e.g. "Total commission" and its amount. */
data class CommissionSummaryItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("amount") val amount: Num? = null,
)

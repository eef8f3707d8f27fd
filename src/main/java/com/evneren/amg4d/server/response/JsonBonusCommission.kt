package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of one page of the bonus commission history.
 */
class JsonBonusCommission(
    @SerializedName("data") val data: BonusCommissionData? = null,
) : RootResponse()

data class BonusCommissionData(
    @SerializedName("commission_records") val commissionRecords: BonusCommissionRecords? = null,
)

/**
 * One page of records and the number of the last page.
 */
data class BonusCommissionRecords(
    @SerializedName("bonus_commission_list")
    val bonusCommissionList: ArrayList<BonusCommission>? = null,
    @SerializedName("last_page") val lastPage: Num? = null,
)

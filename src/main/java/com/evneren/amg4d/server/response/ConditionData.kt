package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * The conditions for an active member of a commission plan, shown in the add-plan form.
 */
data class ConditionData(
    @SerializedName("active_member_minimum_deposit") val activeMemberMinimumDeposit: Num? = null,
    @SerializedName("active_member_valid_turnover") val activeMemberValidTurnover: Num? = null,
    @SerializedName("total_commission_active_members")
    val totalCommissionActiveMembers: Num? = null,
)

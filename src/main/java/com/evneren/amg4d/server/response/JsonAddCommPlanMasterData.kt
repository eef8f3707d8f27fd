package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the add-commission-plan master data request.
 */
class JsonAddCommPlanMasterData(
    @SerializedName("data") val data: AddCommPlanMasterData? = null,
) : RootResponse()

/**
 * The active-member conditions and the rate rows of the add-plan form.
 */
data class AddCommPlanMasterData(
    @SerializedName("condition_data") val conditionData: ConditionData? = null,
    @SerializedName("data") val data: ArrayList<SideCommRate?>? = null,
)

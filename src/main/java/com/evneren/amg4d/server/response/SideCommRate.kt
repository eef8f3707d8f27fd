package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.server.body.SideCommPlan
import com.google.gson.annotations.SerializedName

/**
 * One commission rate row of the add-plan form: the rate [value] and its [defaultComm].
 * [sideCommPlan] is not from the server; the app sets it from those two before showing the rows.
 */
data class SideCommRate(
    @SerializedName("value") val value: Num? = null,
    @SerializedName("default_comm") val defaultComm: Num? = null,
    var sideCommPlan: SideCommPlan? = null,
)

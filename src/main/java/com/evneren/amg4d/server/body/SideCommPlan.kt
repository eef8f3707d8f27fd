package com.evneren.amg4d.server.body

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * The rate chosen for one commission rate row and that row's default.
 */
data class SideCommPlan(
    @SerializedName("value") val value: Num?,
    @SerializedName("default_comm") val defaultComm: Num?,
)

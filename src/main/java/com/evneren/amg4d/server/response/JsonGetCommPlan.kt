package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the commission plan request.
 */
class JsonGetCommPlan(
    @SerializedName("data") val data: GetCommPlanCover? = null,
) : RootResponse()

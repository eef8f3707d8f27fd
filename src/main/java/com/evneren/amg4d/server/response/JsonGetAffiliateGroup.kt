package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the affiliate group list request.
 */
class JsonGetAffiliateGroup(
    @SerializedName("data") val data: ArrayList<GetAffiliateGroupData>? = null,
) : RootResponse()

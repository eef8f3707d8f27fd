package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the home data request.
 */
class JsonHome(
    @SerializedName("data") val data: HomeCover? = null,
) : RootResponse()

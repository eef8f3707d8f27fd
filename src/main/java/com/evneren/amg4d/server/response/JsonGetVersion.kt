package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the app version check.
 */
class JsonGetVersion(
    @SerializedName("data") val data: AppVersionCover? = null,
) : RootResponse()

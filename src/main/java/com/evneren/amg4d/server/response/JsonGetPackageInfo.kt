package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the package info request.
 */
class JsonGetPackageInfo(
    @SerializedName("data") val data: GetPackageInfoCover? = null,
) : RootResponse()

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * The envelope every server response shares. Each Json* response extends it and adds its own
 * `data`; the base view model reads these three fields to decide whether a call succeeded.
 */
open class RootResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: Int? = null,
)

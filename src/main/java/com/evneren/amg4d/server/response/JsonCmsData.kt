package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the CMS content request.
 */
class JsonCmsData(
    @SerializedName("data") val data: CmsData? = null,
) : RootResponse()

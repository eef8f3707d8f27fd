/*
 * Parses the partnership list response, whose entries sit two levels deep: under the JSON key
 * data, then partnerships.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the partnership list request.
 */
class JsonPartnership(
    @SerializedName("data") val data: PartnershipData? = null,
) : RootResponse()

data class PartnershipData(
    @SerializedName("partnerships") val partnerships: ArrayList<Partnership>? = null,
)

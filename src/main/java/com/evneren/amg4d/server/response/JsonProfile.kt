package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the profile request: the user and the user's withdrawal banks.
 */
class JsonProfile(
    @SerializedName("data") val data: ProfileData? = null,
) : RootResponse()

data class ProfileData(
    @SerializedName("user") val user: User? = null,
    @SerializedName("banks") val banks: ArrayList<UserBank>? = null,
)

package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of register and login: the signed-in user.
 */
class JsonRegister(
    @SerializedName("data") val data: UserCover? = null,
) : RootResponse()

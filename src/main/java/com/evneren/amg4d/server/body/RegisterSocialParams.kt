/*
 * A mutable request body whose properties Gson maps to the snake_case keys named in each
 * @SerializedName annotation.
 */
package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a Facebook/Google registration. [signature] signs email + platform.
 */
class RegisterSocialParams {
    /**
     * Gson's default serializer drops fields that are still null.
     */
    @SerializedName("social_id")
    var socialId: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("signature")
    var signature: String? = null
}

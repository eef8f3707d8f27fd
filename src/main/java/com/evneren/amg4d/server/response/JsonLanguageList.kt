package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the language list request.
 */
class JsonLanguageList(
    @SerializedName("data") val data: ArrayList<Language>? = null,
) : RootResponse()

/**
 * A language the app can show: [id] is what is stored under "LANGUAGE" and sent as
 * Accept-Language, [name] its label.
 */
data class Language(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
)

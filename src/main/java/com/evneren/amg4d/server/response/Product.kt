package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * A product a bank-transfer deposit is made for; its [name] titles the receipt form.
 */
data class Product(
    @SerializedName("name") val name: String? = null,
)

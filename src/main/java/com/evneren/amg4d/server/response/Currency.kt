package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * A currency/country from the master data: its code, the mobile prefix and flag used by phone
 * inputs. Stored as JSON under "CURRENCY" once chosen.
 */
data class Currency(
    @SerializedName("id") val id: Num? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("mobile_code") val mobileCode: String? = null,
    @SerializedName("flag") val flag: String? = null,
)

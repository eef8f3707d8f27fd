package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A deposit gateway (payment or telco): its name and icon for the option tab, and the amount
 * limits shown in the amount hint.
 */
@Parcelize
data class PaymentGateway(
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon_image") val iconImage: String? = null,
    @SerializedName("min_amount") val minAmount: Num? = null,
    @SerializedName("max_amount") val maxAmount: Num? = null,
) : Parcelable

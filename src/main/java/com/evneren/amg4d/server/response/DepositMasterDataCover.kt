package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the deposit screen offers: bank transfer (when [banks] is not empty), payment gateways and
 * telco gateways. Each deposit option tab receives it under "OBJECT" with its gateway index.
 */
@Parcelize
data class DepositMasterDataCover(
    @SerializedName("banks") val banks: ArrayList<UserBank?>? = null,
    @SerializedName("payment_gateway_list")
    val paymentGatewayList: ArrayList<PaymentGateway?>? = null,
    @SerializedName("telco_gateway_list") val telcoGatewayList: ArrayList<PaymentGateway>? = null,
) : Parcelable

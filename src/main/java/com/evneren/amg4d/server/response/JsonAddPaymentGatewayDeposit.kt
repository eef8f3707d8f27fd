package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of a payment-gateway deposit: the gateway page to open.
 */
class JsonAddPaymentGatewayDeposit(
    @SerializedName("data") val data: PaymentGatewayDepositData? = null,
) : RootResponse()

data class PaymentGatewayDepositData(
    @SerializedName("payment_gateway_redirect_link") val paymentGatewayRedirectLink: String? = null,
)

/*
 * Runs a telco-gateway deposit: setGateway fills the offered amounts, pickAmount and setAmount
 * feed the amount, and submit checks it and sends it. pickAmount does not set amountText, and
 * amountText is the only value submit checks. A passed check starts the request, and the server's
 * redirect link arrives on paymentPageUrl. Server field errors land in amountError.
 */
package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.AddDepositParams
import com.evneren.amg4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.amg4d.server.response.PaymentGateway
import com.evneren.amg4d.util.ValidateModel

/**
 * A telco-gateway deposit (DepositDetailFragment): the amounts the gateway takes are offered to
 * pick from (or typed), checked against its limits, and the gateway's payment page is opened.
 */
class DepositViewModel2(
    application: Application,
    val repository: RemoveBankApi,
) : BaseViewModel(application) {

    val gateway = LiveDataFactory.create<PaymentGateway>()

    /** The amounts offered for the gateway, as shown in the list. */
    val amountOptions = LiveDataFactory.create<ArrayList<String>>()

    /** The offered amount picked in the list. */
    val selectedPosition = LiveDataFactory.create<Int>()

    /** The picked amount, to show in the amount field. */
    val pickedAmount = LiveDataFactory.createEvent<String>()

    val amountText = LiveDataFactory.create<String>()

    val amountError = LiveDataFactory.create<ValidateModel>()

    val paymentPageUrl = LiveDataFactory.createEvent<String>()

    /** Offers the usual telco amounts that lie within the gateway's limits. */
    fun setGateway(value: PaymentGateway) {
        gateway.onNext(value)
        val min = value.minAmount?.toDouble() ?: 0.0
        val max = value.maxAmount?.toDouble() ?: Double.MAX_VALUE
        // Example: with limits 25 to 250 the list keeps 30, 50, 100 and 200 as "30", "50", "100",
        // "200". A missing limit leaves that side open, and a min above the max leaves the list
        // empty.
        amountOptions.onNext(ArrayList(TELCO_AMOUNTS.filter { it in min..max }.map { it.toLong().toString() }))
    }

    fun pickAmount(position: Int) {
        // A position outside the list, or no list yet, does nothing.
        val amount = amountOptions.value?.getOrNull(position) ?: return
        selectedPosition.onNext(position)
        pickedAmount.onNext(amount)
    }

    fun setAmount(text: String) {
        amountText.onNext(text)
        // Typing clears an error that is shown, but leaves a field that was never checked as it
        // is.
        if (amountError.value?.isValid == false) amountError.onNext(ValidateModel())
    }

    fun submit() {
        val context = getApplication<Application>()
        val text = amountText.value.orEmpty().trim()
        val amount = text.toDoubleOrNull()
        val value = gateway.value
        val min = value?.minAmount?.toDouble()
        val max = value?.maxAmount?.toDouble()
        // The checks run in order: empty, then not a positive number, then outside the gateway's
        // limits. For example, "5" with min 10 gets the range message. Without a gateway only the
        // first two checks apply.
        val error = when {
            text.isEmpty() -> context.getString(R.string.deposit_amount_required)
            amount == null || amount <= 0 -> context.getString(R.string.deposit_amount_invalid)
            (min != null && amount < min) || (max != null && amount > max) ->
                context.getString(R.string.deposit_amount_range, value?.minAmount.toString(), value?.maxAmount.toString())
            else -> null
        }
        // This is published even when the amount is valid, so a passed check replaces an earlier
        // error.
        amountError.onNext(ValidateModel(isValid = error == null, message = error))
        if (error != null) return
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.addPaymentGatewayDeposit(AddDepositParams().apply { this.amount = text }, value?.name),
            onSuccess = { response: JsonAddPaymentGatewayDeposit ->
                if (checkResponse(response)) {
                    response.data?.paymentGatewayRedirectLink?.let { paymentPageUrl.onNext(it) }
                }
            },
            onError = { info ->
                if (handleErrorInfo(info, true)) {
                    // This runs only when handleErrorInfo returned true: the server's amount
                    // messages go to the field, and its first general message goes to
                    // showServerMessage.
                    setValidateError(amountError, info.error?.amount)
                    info.error?.general?.firstOrNull()?.let { showServerMessage(it) }
                }
            },
        )
    }

    private companion object {
        /**
         * These are whole amounts, so toLong() in setGateway drops only the ".0".
         */
        val TELCO_AMOUNTS = listOf(10.0, 20.0, 30.0, 50.0, 100.0, 200.0, 300.0, 500.0)
    }
}

package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.core.AppResources
import app.handlers.ResponseHandler
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.AddDepositParams
import com.evneren.amg4d.server.response.DepositMasterDataCover
import com.evneren.amg4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.amg4d.server.response.PaymentGateway
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A payment-gateway deposit (DepositFragment): the gateway is picked by its index in the deposit
 * master data, the amount is checked against the gateway's limits, and the server's payment page
 * is opened for the user to pay.
 */
class DepositAmountViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val resources: AppResources,
) : BaseViewModel(application) {

    val depositMasterData = LiveDataFactory.create<DepositMasterDataCover>()

    /** The gateway this page deposits through; its limits make the amount hint. */
    val selectedGateway = LiveDataFactory.create<PaymentGateway>()

    val amountText = LiveDataFactory.create<String>()

    val amountError = LiveDataFactory.create<ValidateModel>()

    /** The amount of the last deposit started on this page, shown under the amount. */
    val lastDepositAmount = LiveDataFactory.create<String>()

    /** The gateway's payment page to open once the server accepted the deposit. */
    val paymentPageUrl = LiveDataFactory.createEvent<String>()

    /** The names DepositFragment gives the same state. */
    val lifecycleSubject get() = activityLifecycle

    val channelState get() = lastDepositAmount

    val depositResult get() = selectedGateway

    val depositFailure get() = paymentPageUrl

    /** Shows the server's first message for a field. */
    fun setError(validation: BehaviorSubject<ValidateModel>, messages: List<String>?) =
        setValidateError(validation, messages)

    /** Checks the amount against the gateway's limits and asks the server for the payment page. */
    fun submit() {
        val context = resources.context
        val text = amountText.value.orEmpty().trim()
        val amount = text.toDoubleOrNull()
        val gateway = selectedGateway.value
        val min = gateway?.minAmount?.toDouble()
        val max = gateway?.maxAmount?.toDouble()
        val error = when {
            text.isEmpty() -> context.getString(R.string.deposit_amount_required)
            amount == null || amount <= 0 -> context.getString(R.string.deposit_amount_invalid)
            (min != null && amount < min) || (max != null && amount > max) ->
                context.getString(R.string.deposit_amount_range, gateway?.minAmount.toString(), gateway?.maxAmount.toString())
            else -> null
        }
        amountError.onNext(ValidateModel(isValid = error == null, message = error))
        if (error != null) return
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        val params = AddDepositParams().apply { this.amount = text }
        request(
            repository.api.addPaymentGatewayDeposit(params, gateway?.name),
            onSuccess = { response: JsonAddPaymentGatewayDeposit ->
                if (checkResponse(response)) {
                    lastDepositAmount.onNext(text)
                    response.data?.paymentGatewayRedirectLink?.let { paymentPageUrl.onNext(it) }
                }
            },
            onError = ResponseHandler(this, 23),
        )
    }
}

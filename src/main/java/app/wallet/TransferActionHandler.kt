/*
 * Runs one step of the credit transfer screen on a WalletViewModel, chosen by a fixed kind, and
 * works as both an RxJava Consumer and a Kotlin function. Kind 0 loads the balance and hands the
 * response to a new kind 4 handler. Kind 3 validates the typed fields and sends the transfer, with
 * kinds 5 and 6 as its success and error handlers. A successful transfer runs kind 0 again, so the
 * balance refreshes. All kinds share the view model's text, validation and loading subjects.
 */
package app.wallet

import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonWalletBalance
import com.evneren.amg4d.server.response.RootResponse
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The credit transfer screen's steps on [WalletViewModel]: 0 load the balance, 1 the typed
 * downline username, 2 the typed amount, 3 submit (the username must be given and the amount lie
 * between 0 and the balance), 4 the balance response, 5 the transfer response, 6 a failed
 * transfer (the server's username and amount errors go under their fields).
 */
class TransferActionHandler(private val viewModel: WalletViewModel, private val kind: Int) : Consumer<Any?>, (Any?) -> Unit {

    /**
     * Lets the same object be passed wherever a plain function is expected.
     */
    override fun invoke(input: Any?) = accept(input)

    override fun accept(input: Any?) {
        when (kind) {
            0 -> {
                viewModel.loadingState.onNext(LoadState.LOADING)
                viewModel.request(
                    viewModel.repository.api.getData(type = 0),
                    TransferActionHandler(viewModel, 4),
                    DismissTask(viewModel, 24),
                )
            }
            1 -> {
                viewModel.usernameText.onNext((input as CharSequence).toString())
                // Typing clears a shown error back to a valid ValidateModel. A field that is valid
                // or was never checked is left alone.
                if (viewModel.validateState.value?.isValid == false) viewModel.validateState.onNext(ValidateModel())
            }
            2 -> {
                viewModel.amountText.onNext((input as CharSequence).toString())
                if (viewModel.validateState2.value?.isValid == false) viewModel.validateState2.onNext(ValidateModel())
            }
            3 -> submit()
            4 -> {
                // Only a response that checkResponse accepts updates and saves the stored user's
                // balance, which submit later compares the amount against.
                val response = input as JsonWalletBalance
                if (viewModel.checkResponse(response)) {
                    val session = viewModel.sessionManager
                    session.getUserCover()?.let { user ->
                        user.balance = response.data?.balance
                        session.saveUserCover(user)
                    }
                    val currency = session.getCurrency()
                    currency?.let { viewModel.currencyLabel.onNext(it) }
                    viewModel.currencyText.onNext(currency?.currency.orEmpty())
                    // A missing balance shows "0.00".
                    viewModel.balanceText.onNext(
                        response.data?.balance?.let { DateFormatter.format(currency?.currency, 14, it) } ?: "0.00",
                    )
                }
            }
            5 -> {
                if (viewModel.checkResponse(input as RootResponse, true)) {
                    viewModel.refreshEvent.onNext(Unit)
                    viewModel.sessionManager.postEvent(ActivityResultEvent(EventType.UPDATE_PROFILE))
                    // A fresh kind 0 handler reloads the balance after the transfer succeeds.
                    TransferActionHandler(viewModel, 0).accept(Unit)
                }
            }
            else -> {
                val info = input as ErrorInfo
                if (viewModel.handleError(info, true)) {
                    // The username error can arrive as userId or as name. When both are set,
                    // userId is used.
                    BaseViewModel.setValidateError(viewModel.validateState, info.error?.userId ?: info.error?.name)
                    BaseViewModel.setValidateError(viewModel.validateState2, info.error?.amount)
                    info.error?.general?.firstOrNull()?.let { viewModel.showServerMessage(it) }
                }
            }
        }
    }

    private fun submit() {
        val username = viewModel.usernameText.value.orEmpty().trim()
        val amountText = viewModel.amountText.value.orEmpty().trim()
        val amount = amountText.toDoubleOrNull()
        val balance = viewModel.sessionManager.getUserCover()?.balance?.toDouble()
        // Both fields are checked before any early return, so each field shows its own error at
        // once.
        viewModel.validateState.onNext(
            if (username.isEmpty()) ValidateModel(false, R.string.transfer_username_required) else ValidateModel(),
        )
        viewModel.validateState2.onNext(
            when {
                // An amount that cannot be parsed, or is zero or negative, fails first. For
                // example, "abc" or "0" gives deposit_amount_invalid.
                amount == null || amount <= 0 -> ValidateModel(false, R.string.deposit_amount_invalid)
                // This check runs only when a stored balance exists. With a balance of 50, an
                // amount of 50 passes and 50.01 fails.
                balance != null && amount > balance -> ValidateModel(false, R.string.transfer_amount_over_balance)
                else -> ValidateModel()
            },
        )
        // Reads back the values just emitted. Anything other than true on either field stops the
        // request.
        if (viewModel.validateState.value?.isValid != true || viewModel.validateState2.value?.isValid != true) return
        viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
        // The trimmed amount text is sent as typed, not the parsed double.
        viewModel.request(
            viewModel.repository.api.transfer(username, amountText),
            TransferActionHandler(viewModel, 5),
            TransferActionHandler(viewModel, 6),
        )
    }
}

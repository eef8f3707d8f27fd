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

/**
 * The credit transfer screen's steps on [WalletViewModel]: 0 load the balance, 1 the typed
 * downline username, 2 the typed amount, 3 submit (the username must be given and the amount lie
 * between 0 and the balance), 4 the balance response, 5 the transfer response, 6 a failed
 * transfer (the server's username and amount errors go under their fields).
 */
class TransferActionHandler(private val viewModel: WalletViewModel, private val kind: Int) : C6.c_2<Any?>, (Any?) -> Unit {

    override fun invoke(input: Any?) = accept(input)

    override fun accept(input: Any?) {
        when (kind) {
            0 -> {
                viewModel.loadingState.e(LoadState.LOADING)
                viewModel.request(
                    viewModel.repository.api.getData(type = 0),
                    TransferActionHandler(viewModel, 4),
                    DismissTask(viewModel, 24),
                )
            }
            1 -> {
                viewModel.usernameText.e((input as CharSequence).toString())
                if (viewModel.validateState.l()?.isValid == false) viewModel.validateState.e(ValidateModel())
            }
            2 -> {
                viewModel.amountText.e((input as CharSequence).toString())
                if (viewModel.validateState2.l()?.isValid == false) viewModel.validateState2.e(ValidateModel())
            }
            3 -> submit()
            4 -> {
                val response = input as JsonWalletBalance
                if (viewModel.checkResponse(response)) {
                    val session = viewModel.sessionManager
                    session.getUserCover()?.let { user ->
                        user.balance = response.data?.balance
                        session.saveUserCover(user)
                    }
                    val currency = session.getCurrency()
                    currency?.let { viewModel.currencyLabel.e(it) }
                    viewModel.currencyText.e(currency?.currency.orEmpty())
                    viewModel.balanceText.e(
                        response.data?.balance?.let { DateFormatter.format(currency?.currency, 14, it) } ?: "0.00",
                    )
                }
            }
            5 -> {
                if (viewModel.checkResponse(input as RootResponse, true)) {
                    viewModel.refreshEvent.e(Unit)
                    viewModel.sessionManager.postEvent(ActivityResultEvent(EventType.UPDATE_PROFILE))
                    TransferActionHandler(viewModel, 0).accept(Unit)
                }
            }
            else -> {
                val info = input as ErrorInfo
                if (viewModel.handleError(info, true)) {
                    BaseViewModel.setValidateError(viewModel.validateState, info.error?.userId ?: info.error?.name)
                    BaseViewModel.setValidateError(viewModel.validateState2, info.error?.amount)
                    info.error?.general?.firstOrNull()?.let { viewModel.showServerMessage(it) }
                }
            }
        }
    }

    private fun submit() {
        val username = viewModel.usernameText.l().orEmpty().trim()
        val amountText = viewModel.amountText.l().orEmpty().trim()
        val amount = amountText.toDoubleOrNull()
        val balance = viewModel.sessionManager.getUserCover()?.balance?.toDouble()
        viewModel.validateState.e(
            if (username.isEmpty()) ValidateModel(false, R.string.transfer_username_required) else ValidateModel(),
        )
        viewModel.validateState2.e(
            when {
                amount == null || amount <= 0 -> ValidateModel(false, R.string.deposit_amount_invalid)
                balance != null && amount > balance -> ValidateModel(false, R.string.transfer_amount_over_balance)
                else -> ValidateModel()
            },
        )
        if (viewModel.validateState.l()?.isValid != true || viewModel.validateState2.l()?.isValid != true) return
        viewModel.loadingState.e(LoadState.DISPLAY_LOADING)
        viewModel.request(
            viewModel.repository.api.transfer(username, amountText),
            TransferActionHandler(viewModel, 5),
            TransferActionHandler(viewModel, 6),
        )
    }
}

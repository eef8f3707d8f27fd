package app.bet

import com.evneren.amg4d.server.response.ErrorInfo

/**
 * The failure of a Bet Two/Three call.
 *
 * kind 0: placing failed: the error shows and the input opens again.
 * Any other kind: loading failed: the error shows.
 */
class BonusCommissionViewModel(private val viewModel: BetTwoViewModel, private val kind: Int) : (ErrorInfo) -> Unit {

    override fun invoke(error: ErrorInfo) {
        if (viewModel.handleError(error, true)) {
            // Field messages (provider, amount, general) show as one message.
            val detail = error.error
            val message = listOfNotNull(detail?.provider, detail?.amount, detail?.general, detail?.productId)
                .mapNotNull { it.firstOrNull() }
                .joinToString("\n")
            viewModel.showServerMessage(message.ifEmpty { error.message })
        }
        if (kind == 0) viewModel.inputEnabled.onNext(true)
    }
}

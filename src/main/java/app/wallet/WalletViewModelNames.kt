package app.wallet

/** The history screen's view model under the name the Koin module gives it. */
typealias WalletHistoryViewModel = HistoryFilterViewModel

/** A history page's view model under the name the Koin module gives it. */
typealias WalletStatementViewModel = HistoryViewModel

/** The credit transfer screen's view model under the name the Koin module gives it. */
typealias WalletTransferViewModel = WalletViewModel

/** The payment-gateway deposit's view model under the name the Koin definitions give it. */
typealias PaymentViewModel = DepositAmountViewModel

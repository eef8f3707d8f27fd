package app.main

/** The wallet balance view model under the name the Koin module gives it. */
typealias WalletBalanceViewModel = app.home.WalletBalanceViewModel

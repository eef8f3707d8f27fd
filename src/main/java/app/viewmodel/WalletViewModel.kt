package app.viewmodel

/** The wallet balance view model under the name the balance reload (ActionCallback 10) gives it. */
typealias WalletViewModel = app.home.WalletBalanceViewModel

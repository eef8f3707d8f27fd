package app.wallet.model

/** A deposit tab under the name the tab configuration gives it. */
typealias DepositOption = app.deposit.DepositOption

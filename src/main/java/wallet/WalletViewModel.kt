package wallet

/** The bank-transfer deposit form's view model under the name UploadReceiptFragment gives it. */
typealias WalletViewModel = app.wallet.WithdrawViewModel

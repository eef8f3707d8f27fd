package app.ui.binding

/** The gateway deposit form's binding under the name the deposit dispatchers give it. */
typealias FragmentDepositBinding = InputPairBinding

/** The bank-transfer deposit form's binding under the name the deposit dispatchers give it. */
typealias FragmentUploadReceiptBinding = SearchListBinding

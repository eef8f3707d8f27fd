package databinding

/** The wallet screens' bindings under the names the result dispatcher gives them. */
typealias FragmentUploadReceiptBinding = app.ui.binding.SearchListBinding

typealias FragmentDepositFormBinding = app.ui.binding.FragmentDepositFormBinding

typealias ActivityTransferBinding = app.ui.binding.TransferBinding

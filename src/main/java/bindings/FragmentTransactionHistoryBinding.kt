package bindings

/** A history page's binding under the name the filter reset gives it. */
typealias FragmentTransactionHistoryBinding = app.ui.binding.PaymentPanelBinding

package databinding

/** Bet and picker screens' bindings under the names their dispatcher branches give them. */
typealias ActivitySpinnerProviderPickerBinding = app.ui.binding.ActivitySpinnerProviderPickerBinding

typealias ActivityOrderDetailBinding = app.ui.binding.ActivityOrderDetailBinding

package bindings

/** Bet screens' bindings under the names their dispatcher branches give them. */
typealias BetOneConfirmationBinding = app.ui.binding.ActivityBetOneConfirmationBinding

typealias BetThreeBinding = app.ui.binding.KeyboardBetBinding

package app.ui.binding

/** The Bet Two screen's binding under the name its row-selection dispatcher branch gives it. */
typealias ActivityBetTwoBinding = KeyboardProviderBinding

package app.dialogs

/** The package checkout, which confirms the chosen package through its dialog, under the name a dispatcher gives it. */
typealias ConfirmViewModel = app.settings.CheckoutFragment

package bindings

/** The reset password screen's binding under the name its dispatcher gives it. */
typealias ResetPasswordBinding = app.ui.binding.CurrencyItemHolder

package databinding

/** The account screens' bindings under the names the result dispatcher gives them. */
typealias ActivityChangePasswordBinding = app.ui.binding.SpinnerFormBinding

typealias ActivityProfileBinding = app.ui.binding.DetailScrollBinding2

typealias ActivityResetPasswordBinding = app.ui.binding.CurrencyItemHolder

typealias FragmentLoginBinding = app.ui.binding.FormSpinnerBinding2

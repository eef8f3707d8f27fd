package app.ui.binding

/** The account screens' bindings under the names the dispatchers give them. */
typealias FragmentLoginBinding = FormSpinnerBinding2

typealias ActivityChangePasswordBinding = SpinnerFormBinding

typealias ActivityEditProfileBinding = RelativeFormBinding

typealias EditProfileBinding = RelativeFormBinding

typealias ActivityProfileBinding = DetailScrollBinding2

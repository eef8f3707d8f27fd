package databinding

/** The daily check-in web dialog's binding under the name its dispatcher gives it. */
typealias DialogWebBinding = app.ui.binding.WebLoadingBinding

package app.ui.binding

/** The package checkout screen's binding under the name its dispatcher gives it. */
typealias FragmentCheckoutBinding = TabListButtonBinding

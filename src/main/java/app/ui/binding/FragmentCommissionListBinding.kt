package app.ui.binding

/** The bonus commission list binding under the name its dispatcher gives it. */
typealias FragmentCommissionListBinding = NestedBinding

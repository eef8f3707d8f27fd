package app.ui.binding

/** The commission summary binding under the name a date callback gives it. */
typealias DateRangeBinding = FragmentBinding

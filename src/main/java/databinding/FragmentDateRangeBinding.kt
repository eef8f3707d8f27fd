package databinding

/** The commission summary binding under the name its dispatcher gives it. */
typealias FragmentDateRangeBinding = app.ui.binding.FragmentBinding

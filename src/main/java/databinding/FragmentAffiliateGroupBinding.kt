package databinding

/** The affiliate group dialog binding under the name its dispatcher gives it. */
typealias FragmentAffiliateGroupBinding = app.ui.binding.FormSpinnerBinding

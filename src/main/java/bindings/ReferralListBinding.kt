package bindings

/** The referral list binding under the name its dispatcher gives it. */
typealias ReferralListBinding = app.ui.binding.SearchListBinding2

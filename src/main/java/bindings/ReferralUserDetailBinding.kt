package bindings

/** The referral user sheet binding under the name its dispatcher gives it. */
typealias ReferralUserDetailBinding = app.ui.binding.ButtonPanelBinding

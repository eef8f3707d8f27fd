package databinding

/** The referral user sheet binding under the name its screen gives it. */
typealias DialogReferralUserBinding = app.ui.binding.ButtonPanelBinding

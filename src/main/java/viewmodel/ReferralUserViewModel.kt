package viewmodel

/** The referral user sheet's view model under the name its screen gives it. */
typealias ReferralUserViewModel = app.handlers.FormViewModel

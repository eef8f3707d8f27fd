package app.handlers

/** The view model of the downline list, under the name the Koin module gives it. */
typealias ReferralViewModel = DownlineViewModel

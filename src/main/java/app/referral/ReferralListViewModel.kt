package app.referral

/** The member list's view model under the name a runnable gives it. */
typealias ReferralListViewModel = app.handlers.ReferralListViewModel

package app.handlers

/** The view model of a member's detail and its actions, under the name the Koin module gives it. */
typealias ReferralDetailViewModel = ReferralEventViewModel

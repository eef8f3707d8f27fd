package app.handlers

/** The member action sheet, under the name the Koin module gives it. */
typealias ReferralUserFragment = app.commission.ui.ReferralUserFragment

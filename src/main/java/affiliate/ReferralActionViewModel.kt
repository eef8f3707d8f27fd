package affiliate

/** The confirm-input (rename) view model under the name its dispatcher gives it. */
typealias ReferralActionViewModel = app.handlers.ReferralEventViewModel

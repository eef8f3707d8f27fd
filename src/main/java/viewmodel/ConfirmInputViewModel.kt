package viewmodel

/** The confirm-input (rename) view model under the name its screen gives it. */
typealias ConfirmInputViewModel = app.handlers.ReferralEventViewModel

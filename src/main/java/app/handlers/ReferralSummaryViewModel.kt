package app.handlers

/** The invite link page's view model under the name its response handler gives it. */
typealias ReferralSummaryViewModel = LoadingViewModel

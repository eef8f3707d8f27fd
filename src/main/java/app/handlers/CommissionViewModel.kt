package app.handlers

/** The view model of the invite page's plans, under the name the Koin module gives it. */
typealias CommissionViewModel = CommissionPlanDetailViewModel

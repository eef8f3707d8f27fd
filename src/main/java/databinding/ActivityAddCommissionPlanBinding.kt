package databinding

/** The add-commission-plan form binding under the name its dispatchers give it. */
typealias ActivityAddCommissionPlanBinding = app.ui.binding.ActivityAddCommissionPlanBinding

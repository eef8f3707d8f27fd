package picker

/** The date-filter listener under the name a dispatcher gives it. */
typealias DatePickedAction = app.commission.ui.DatePickedListener

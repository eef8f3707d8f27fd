package app.commission.ui

/** The invite screen's copy and plan-picker outputs: 0 copies the link, 1 opens the plan picker. */
typealias InviteEventConsumer = SpinnerPickerConsumer

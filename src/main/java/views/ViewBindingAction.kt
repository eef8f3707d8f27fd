package views

/** The shared result dispatcher under the name the bank-transfer deposit page gives it. */
typealias ViewBindingAction = app.ui.callbacks.ResultDispatcher

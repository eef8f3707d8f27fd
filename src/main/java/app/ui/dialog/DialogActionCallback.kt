package app.ui.dialog

/** The confirm-dialog callback under the name the withdraw screen's dialog gives it. */
typealias DialogActionCallback = app.listeners.CallbackDispatcher

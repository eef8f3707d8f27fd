package fragments

/** The shared screen callback under the name the bank-transfer deposit page gives it. */
typealias FragmentConsumer = app.ui.callback.ActionCallback

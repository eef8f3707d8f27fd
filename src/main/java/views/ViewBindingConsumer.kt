package views

/** The shared listener under the name the bank-transfer deposit page gives it. */
typealias ViewBindingConsumer = app.ui.callbacks.MultiActionListener

package screens

/** The shared action dispatcher under the name the bank-transfer deposit page gives it. */
typealias ScreenConsumer = app.dispatch3.ActionDispatcher

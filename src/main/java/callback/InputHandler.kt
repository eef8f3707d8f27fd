package callback

/** The shared action dispatcher under the name the confirm-input dialog gives it. */
typealias InputHandler = app.dispatch.ActionEventConsumer

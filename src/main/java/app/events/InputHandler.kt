package app.events

/** A screen's inputs under the name the invite link page gives them. */
typealias InputHandler = app.inputs.BindingInputHandler

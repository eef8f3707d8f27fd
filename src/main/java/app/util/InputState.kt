package app.util

/** The state of the screen that handed a view model its input. */
typealias InputState = androidx.lifecycle.Lifecycle.State

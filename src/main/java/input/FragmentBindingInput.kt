package input

/** A screen's inputs under the name the confirm-input dialog gives them. */
typealias FragmentBindingInput = app.inputs.BindingInputHandler

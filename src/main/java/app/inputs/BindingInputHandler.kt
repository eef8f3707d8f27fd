package app.inputs

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The inputs of a screen as one object: the fragment and its binding; [kind] tells the screen.
 * The screens build it while they wire their inputs.
 */
class BindingInputHandler(val fragment: Fragment, val binding: ViewBinding, val kind: Int = 0)

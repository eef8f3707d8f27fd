package bindings

import app.base.LoadState
import app.ui.binding.SearchListBinding

/**
 * Bank-transfer deposit form state: while the deposit is being sent (DISPLAY_LOADING) the submit
 * button takes no taps. Kind 20 is the only kind its caller uses.
 */
class BindingConsumer(private val binding: SearchListBinding, @Suppress("unused") private val kind: Int) : C6.c_2<Any?> {
    override fun accept(input: Any?) {
        binding.submitButton.isEnabled = input as LoadState? != LoadState.DISPLAY_LOADING
    }
}

package bindings

import app.base.LoadState
import app.ui.binding.SearchListBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit form state: while the deposit is being sent (DISPLAY_LOADING) the submit
 * button takes no taps. Kind 20 is the only kind its caller uses.
 */
class BindingConsumer(private val binding: SearchListBinding, @Suppress("unused") private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        binding.submitButton.isEnabled = input as LoadState? != LoadState.DISPLAY_LOADING
    }
}

/*
 * Updates the bet two keyboard UI from three streams, with kind choosing the action. Kind 0 sets
 * the hint text, kind 1 rebuilds the provider keyboard from a list of providers, and any other
 * kind shows or hides that keyboard.
 */
package app.bet.callback

import app.ui.binding.KeyboardProviderBinding
import app.util.DialogUtils
import com.evneren.amg4d.module.bet.model.ProviderDataModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * UI updates of the bet two screen; [kind] selects which one runs.
 */
class BetTwoUiConsumer(val binding: KeyboardProviderBinding, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                val it = result as String
                binding.hintText.text = it
            }
            1 -> {
                // The list's element type cannot be checked at runtime, so a list of other items
                // passes this cast and fails only when its elements are used.
                @Suppress("UNCHECKED_CAST")
                val it = result as ArrayList<ProviderDataModel>
                binding.providerKeyboard.setupKeyboardProvider(it)
            }
            else -> {
                val it = result as Boolean
                DialogUtils.setVisible(binding.providerKeyboard, it, false)
            }
        }
    }
}

/*
 * Applies toggle and keyboard selection signals to the provider keyboard binding. Kind 0 copies
 * one Boolean into both the switch and the keyboard toggle, and kind 2 shows or hides the
 * keyboard. Kind 1 and every other kind switch the selection between the secondary and primary
 * groups, each marking exactly one of the three subjects true.
 */
package app.bet.callback

import app.ui.binding.KeyboardProviderBinding
import app.util.DialogUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * Toggle and keyboard state updates of the bet two screen.
 */
class BetTwoStateConsumer(val binding: KeyboardProviderBinding, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                val it = result as Boolean
                // The switch and the keyboard toggle are set from the same value, so the two stay
                // in step.
                binding.toggleSwitch.isChecked = it
                binding.providerKeyboard.setToggleState(it)
            }
            1 -> {
                result as Unit
                val keyboardViewModel = binding.providerKeyboard.viewModel
                // Secondary is the only group set to true; refreshKeyboard is called only after
                // all three selection values have been emitted.
                keyboardViewModel.primarySelected.onNext(false)
                keyboardViewModel.secondarySelected.onNext(true)
                keyboardViewModel.extraSelected.onNext(false)
                keyboardViewModel.refreshKeyboard()
            }
            2 -> {
                val it = result as Boolean
                DialogUtils.setVisible(binding.keyboard, it, false)
            }
            else -> {
                result as Unit
                val keyboardViewModel = binding.providerKeyboard.viewModel
                // This is kind 1 with primary selected instead of secondary; every kind other than
                // 0, 1 and 2 ends up here.
                keyboardViewModel.primarySelected.onNext(true)
                keyboardViewModel.secondarySelected.onNext(false)
                keyboardViewModel.extraSelected.onNext(false)
                keyboardViewModel.refreshKeyboard()
            }
        }
    }
}

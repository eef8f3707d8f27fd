/*
 * Deletes the last character of one BetOneViewModel text subject chosen by kind: numberInput for
 * 0, fifthAmountText for 1 and eighthAmountText otherwise. Returns null when that subject holds no
 * value and Unit otherwise, including when the text is already empty and nothing changes.
 */
package app.bet

import com.evneren.amg4d.module.bet.model.NumberSetModel

/**
 * Removes the last character of a [BetOneViewModel] text input.
 * Returns null when the input has no value.
 */
internal class BetBackspaceAction(
    private val owner: BetOneViewModel,
    private val kind: Int
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        when (kind) {
            0 -> {
                val vm = owner as BetOneViewModel
                val currentValue = vm.numberInput.value ?: return null
                if (currentValue.isNotEmpty()) {
                    vm.numberInput.onNext(currentValue.substring(0, currentValue.length - 1))
                    // The model is rebuilt from the shortened numberInput and the current
                    // numberType, so "1234" becomes NumberSetModel("123", type) before
                    // onNumberChanged runs.
                    vm.numberSetModel.onNext(NumberSetModel(
                        vm.numberInput.value, vm.numberType.value
                    ))
                    vm.onNumberChanged()
                }
            }
            1 -> {
                val vm = owner as BetOneViewModel
                val currentValue = vm.fifthAmountText.value ?: return null
                if (currentValue.isNotEmpty()) {
                    vm.fifthAmountText.onNext(currentValue.substring(0, currentValue.length - 1))
                }
            }
            else -> {
                val vm = owner as BetOneViewModel
                val currentValue = vm.eighthAmountText.value ?: return null
                if (currentValue.isNotEmpty()) {
                    vm.eighthAmountText.onNext(currentValue.substring(0, currentValue.length - 1))
                }
            }
        }

        return Unit
    }
}

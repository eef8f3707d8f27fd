/*
 * Deletes the last character of one BetOneViewModel amount subject picked by kind:
 * secondAmountText for 0, fourthAmountText for 1 and seventhAmountText for any other kind, in the
 * same way as NumberBackspaceAction does for its subjects. Returns null only when the chosen
 * subject holds no value, and Unit otherwise, even for an empty string.
 */
package app.bet

/**
 * Removes the last character of a [BetOneViewModel] amount input.
 * Returns null when the input has no value.
 */
internal class StakeBackspaceAction(
    private val owner: BetOneViewModel,
    private val kind: Int
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        return when (kind) {
            0 -> {
                val vm = owner as BetOneViewModel
                val str = vm.secondAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        // Example: "100" becomes "10", and "1" becomes an empty string.
                        vm.secondAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
            1 -> {
                val vm = owner as BetOneViewModel
                val str = vm.fourthAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        vm.fourthAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> {
                val vm = owner as BetOneViewModel
                val str = vm.seventhAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        vm.seventhAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
        }
    }
}

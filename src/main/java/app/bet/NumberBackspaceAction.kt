/*
 * Deletes the last character of one BetOneViewModel amount subject picked by kind: firstAmountText
 * for 0, thirdAmountText for 1, sixthAmountText for 2 and ninthAmountText for any other kind. Each
 * branch returns null only when its subject holds no value; an empty string is left as is and
 * still yields Unit.
 */
package app.bet

/**
 * Removes the last character of a [BetOneViewModel] amount input.
 * Returns null when the input has no value.
 */
internal class NumberBackspaceAction(
    private val owner: BetOneViewModel,
    private val kind: Int
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        // The when is the return value, so each branch ends in Unit or null rather than returning
        // early.
        return when (kind) {
            0 -> {
                val vm = owner as BetOneViewModel
                val str = vm.firstAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        // Example: "250" becomes "25"; a single "5" becomes an empty string, after
                        // which further calls change nothing.
                        vm.firstAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
            1 -> {
                val vm = owner as BetOneViewModel
                val str = vm.thirdAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        vm.thirdAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
            2 -> {
                val vm = owner as BetOneViewModel
                val str = vm.sixthAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        vm.sixthAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> {
                val vm = owner as BetOneViewModel
                val str = vm.ninthAmountText.value
                if (str != null) {
                    if (str.isNotEmpty()) {
                        vm.ninthAmountText.onNext(str.substring(0, str.length - 1))
                    }
                    Unit
                } else {
                    null
                }
            }
        }
    }
}

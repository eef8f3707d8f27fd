package app.deposit.receipt

import app.ui.binding.InputPairBinding
import app.util.ValidationUtil
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/** Shows the gateway deposit amount's error (or clears it) under the amount field. */
class DepositAmountConsumer(private val binding: InputPairBinding, private val fragment: DepositFragment) : Consumer<Any?> {
    override fun accept(input: Any?) {
        binding.amountEditText.setValidation(ValidationUtil.resolve(fragment.requireContext(), input as ValidateModel))
    }
}

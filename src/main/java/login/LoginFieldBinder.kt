/*
 * Pushes view-model output into HomeFragment's FormScrollBinding form, with mode choosing the
 * target. Mode 0 sets fieldFour's extra button from a string. Mode 1 shows a ValidateModel error
 * on fieldTwo, and any other mode shows one on fieldThree.
 */
package login

import com.evneren.amg4d.R
import com.evneren.amg4d.util.ValidateModel
import app.ui.binding.FormScrollBinding
import app.util.ValidationUtil
import io.reactivex.rxjava3.functions.Consumer

internal class LoginFieldBinder(
    private val binding: FormScrollBinding,
    private val fragment: HomeFragment,
    private val mode: Int,
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (mode) {
            0 -> {
                val txt = input as String
                // An empty string shows the resend label and enables the button. Non-empty text
                // replaces the label and leaves the button disabled.
                binding.fieldFour.setExtraButtonLabel(txt.ifEmpty { fragment.getString(R.string.resend) })
                binding.fieldFour.setExtraButtonEnable(txt.isEmpty())
            }

            1 -> {
                val code = input as ValidateModel
                // ValidationUtil maps the validation code to a message with the fragment's
                // context, so the fragment must be attached when this runs.
                binding.fieldTwo.error = ValidationUtil.errorMessage(
                    fragment.requireContext(),
                    code
                )
            }

            else -> {
                val code = input as ValidateModel
                binding.fieldThree.error = ValidationUtil.errorMessage(
                    fragment.requireContext(),
                    code
                )
            }
        }


    }
}

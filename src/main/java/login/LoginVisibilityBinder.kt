/*
 * Works on the same HomeFragment form as LoginFieldBinder. Mode 0 shows or hides fieldFive from a
 * Boolean. Mode 1 shows a ValidateModel error on fieldFour, and any other mode shows one on
 * fieldOne.
 */
package login

import com.evneren.amg4d.R
import com.evneren.amg4d.util.ValidateModel
import app.ui.binding.FormScrollBinding
import app.util.DialogUtils
import app.util.ValidationUtil
import io.reactivex.rxjava3.functions.Consumer

internal class LoginVisibilityBinder(
    private val binding: FormScrollBinding,
    private val fragment: HomeFragment,
    private val mode: Int,
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (mode) {
            0 -> {
                val flag = input as Boolean
                DialogUtils.setVisible(binding.fieldFive, flag, false)
                // The resend label follows the same flag, so hiding fieldFive also sets
                // fieldFour's extra button text to an empty string.
                binding.fieldFour.setExtraButtonLabel(if (flag) fragment.getString(R.string.resend) else "")
            }

            1 -> {
                val code = input as ValidateModel
                binding.fieldFour.error = ValidationUtil.errorMessage(
                    fragment.requireContext(),
                    code
                )
            }

            else -> {
                val code = input as ValidateModel
                // The message is looked up with the fragment's context, so the fragment must be
                // attached when this runs.
                binding.fieldOne.error = ValidationUtil.errorMessage(
                    fragment.requireContext(),
                    code
                )
            }
        }


    }
}

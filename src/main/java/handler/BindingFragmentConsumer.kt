package handler

import androidx.fragment.app.Fragment
import app.util.ValidationUtil
import com.evneren.amg4d.util.ValidateModel
import databinding.DialogConfirmInputBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows a field's validation in a dialog; kind 6 is the name field of the rename dialog
 * (a valid result clears the error).
 */
class BindingFragmentConsumer(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val binding: DialogConfirmInputBinding,
    private val fragment: Fragment,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val validation = t as ValidateModel
        binding.spinnerEditText.error =
            if (validation.isValid) null else ValidationUtil.resolve(fragment.requireContext(), validation)
    }
}

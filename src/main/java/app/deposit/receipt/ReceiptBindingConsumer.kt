package app.deposit.receipt

import android.view.View
import app.ui.binding.SearchListBinding
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit outputs that clear the form: 0 the receipt was removed (its preview and
 * name go), 1 the deposit went through (the amount goes as well).
 */
class ReceiptBindingConsumer(
    private val binding: SearchListBinding,
    private val fragment: UploadReceiptFragment,
    private val kind: Int,
) : Consumer<Any?> {
    override fun accept(input: Any?) {
        Glide.with(fragment).clear(binding.imageTwo)
        binding.imageTwo.setImageDrawable(null)
        binding.fileNameTextView.text = ""
        binding.fileNameTextView.visibility = View.GONE
        binding.fileLayout.visibility = View.GONE
        binding.uploadReceiptLinearLayout.visibility = View.VISIBLE
        if (kind == 1) binding.spinnerEditText.setEditTextText("")
    }
}

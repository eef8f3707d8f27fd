package app.deposit.receipt

import android.content.Intent
import app.util.ValidationUtil
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit outputs the page acts on: 0 open the receipt picker (an image or a PDF;
 * the result comes back to the page under request code 1004), 1 show the receipt's error.
 */
class ReceiptFragmentConsumer(private val fragment: UploadReceiptFragment, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                }
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(intent, 1004)
            }
            else -> fragment.showError(ValidationUtil.resolve(fragment.requireContext(), input as ValidateModel))
        }
    }
}

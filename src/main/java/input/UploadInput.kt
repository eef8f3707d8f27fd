package input

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.deposit.receipt.UploadReceiptFragment
import app.ui.binding.SearchListBinding

/**
 * Lays out the bank-transfer deposit form when its page is created: the banks side by side, the
 * chosen bank's details under each other, and the picker row shown until a receipt is attached.
 */
class UploadInput(fragment: UploadReceiptFragment, binding: SearchListBinding) {
    init {
        val context = fragment.requireContext()
        binding.listTwo.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listOne.layoutManager = LinearLayoutManager(context)
        binding.uploadReceiptLinearLayout.visibility = View.VISIBLE
        binding.fileLayout.visibility = View.GONE
    }
}

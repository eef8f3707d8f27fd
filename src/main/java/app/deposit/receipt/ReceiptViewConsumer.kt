package app.deposit.receipt

import android.view.View
import app.adapter.StringListAdapter
import app.ui.binding.SearchListBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit outputs drawn on the form: 0 the chosen bank's details into their list,
 * 1 the attached receipt's path (empty shows the picker row, else the picked file's row).
 */
class ReceiptViewConsumer(private val binding: SearchListBinding, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> (binding.listOne.adapter as? StringListAdapter)?.setData(input as ArrayList<*>)
            else -> {
                val attached = (input as String).isNotEmpty()
                binding.uploadReceiptLinearLayout.visibility = if (attached) View.GONE else View.VISIBLE
                binding.fileLayout.visibility = if (attached) View.VISIBLE else View.GONE
            }
        }
    }
}

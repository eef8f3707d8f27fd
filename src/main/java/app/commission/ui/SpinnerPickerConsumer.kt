/*
 * Acts on invite-screen outputs, and type picks the action. Type 0 copies a non-empty String
 * through fragment.copyText, or shows the refer_empty toast when the string is empty. Any other
 * type starts SpinnerPickerActivity with the SpinnerModel under the "OBJECT" extra.
 */
package app.commission.ui

import android.content.Intent
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.common.activity.SpinnerPickerActivity
import io.reactivex.rxjava3.functions.Consumer

class SpinnerPickerConsumer(
    private val fragment: InviteFragment,

    private val type: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                t as String
                if (t.isNotEmpty()) {
                    fragment.copyText("", t)
                } else {
                    fragment.showToast(fragment.getString(R.string.refer_empty))
                }
            }
            else -> {
                // Throws if the value is not a SpinnerModel.
                val model = t as SpinnerModel
                val intent = Intent(fragment.requireContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", model)
                fragment.startActivity(intent)
            }
        }
    }
}

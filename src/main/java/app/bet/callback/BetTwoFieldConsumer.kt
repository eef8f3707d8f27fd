/*
 * Applies values from the bet two screen's streams to the provider keyboard layout, with kind
 * fixed at construction picking the action. Kind 0 writes text into one row, kind 1 shows or hides
 * the card view, and kind 2 turns the provider keyboard's toggle on. Any other kind sets the
 * keyboard label.
 */
package app.bet.callback

import android.widget.EditText
import app.ui.binding.KeyboardProviderBinding
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.module.bet.model.BetTwoModel
import io.reactivex.rxjava3.functions.Consumer

class BetTwoFieldConsumer(val binding: KeyboardProviderBinding, val kind: Int) : Consumer<Any> {
    override fun accept(p0: Any) {
        when (kind) {
            0 -> {
                // Writes the value into the text field of the given row
                val model = p0 as BetTwoModel
                val index = model.index
                val value = model.value
                // A null index leaves childAt null, and getChildAt returns null for an index
                // outside the row count, so in either case nothing is written.
                val childAt = if (index != null) binding.rowLayout.getChildAt(index.toInt()) else null
                val v = childAt?.findViewById<EditText>(R.id.text_field)
                v?.setText(value)
                if (!value.isNullOrEmpty() && v != null) {
                    // Moves the cursor to the end of the new text, so for "1234" it lands at 4;
                    // this step is skipped for null or empty values.
                    v.setSelection(value.length)
                }
            }
            1 -> DialogUtils.setVisible(binding.cardView, p0 as Boolean, false)
            2 -> {
                // The cast only checks that a Unit signal arrived; the toggle is set to true no
                // matter what emitted it.
                p0 as Unit
                binding.providerKeyboard.setToggleState(true)
            }
            else -> {
                binding.keyboardBinding.labelText.text = (p0 as String)
            }
        }
    }
}

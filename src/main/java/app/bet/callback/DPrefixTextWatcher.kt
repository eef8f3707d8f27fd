/*
 * Keeps a letter D in the amount field by acting in onTextChanged; the other two callbacks do
 * nothing.
 */
package app.bet.callback

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.KeyboardBetBinding

/**
 * Ensures the input always contains the "D" prefix.
 */
class DPrefixTextWatcher(val binding: KeyboardBetBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editText = binding.amountInput
        // The check looks for D anywhere in the text, so "12D" is left as it is.
        if (!editText.text.contains("D")) {
            // An empty field or a single typed "5" is replaced with just "D"; longer text gets a
            // prefix, so "12" becomes "D12".
            if (editText.length() < 2) {
                // setText fires this watcher again, but the new text contains D, so the nested
                // call changes nothing.
                editText.setText("D")
            } else {
                editText.setText("D" + editText.text)
            }
            // Moves the cursor to the end so that typing continues after the inserted D.
            editText.setSelection(editText.length())
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}

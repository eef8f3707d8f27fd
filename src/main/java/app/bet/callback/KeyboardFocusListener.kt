/*
 * Redirects input from both on-screen keyboard views in the binding to the given EditText when
 * that field gains focus. Losing focus changes nothing, so the keyboards keep the connection of
 * the last focused field.
 */
package app.bet.callback

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ui.binding.KeyboardProviderBinding

class KeyboardFocusListener(
    val binding: KeyboardProviderBinding,
    val editText: EditText
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.keyboard.setInputConnection(editText.onCreateInputConnection(EditorInfo()))
            binding.providerKeyboard.setInputConnection(editText.onCreateInputConnection(EditorInfo()))
        }
    }
}

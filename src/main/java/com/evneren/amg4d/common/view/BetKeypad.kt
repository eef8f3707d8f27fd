package com.evneren.amg4d.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputConnection
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evneren.amg4d.R

/**
 * A key grid of the bet screens that types into the field it is connected to
 * ([setInputConnection]) in place of the system keyboard. [BACKSPACE] deletes; any other key is
 * typed as its label, or handled by [onSpecialKey] when that returns true.
 */
abstract class BetKeypad(context: Context, attrs: AttributeSet?, keys: List<String>, columns: Int) : GridLayout(context, attrs) {

    private var inputConnection: InputConnection? = null

    init {
        columnCount = columns
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (key in keys) {
            val keyView = TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                textSize = 20f
                setPadding(padding, padding, padding, padding)
                setTextColor(ContextCompat.getColor(context, R.color.digit_text))
                contentDescription = key
                setOnClickListener { onKey(key) }
            }
            addView(keyView, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0 })
        }
    }

    fun setInputConnection(connection: InputConnection) {
        inputConnection = connection
    }

    /** Handles a key that is not typed as text; true when it was handled. */
    protected open fun onSpecialKey(key: String): Boolean = false

    private fun onKey(key: String) {
        if (onSpecialKey(key)) return
        val ic = inputConnection ?: return
        if (key == BACKSPACE) {
            if (TextUtils.isEmpty(ic.getSelectedText(0))) ic.deleteSurroundingText(1, 0) else ic.commitText("", 1)
        } else {
            ic.commitText(key, 1)
        }
    }

    companion object {
        const val BACKSPACE = "⌫"
        const val NEXT = "↵"
    }
}

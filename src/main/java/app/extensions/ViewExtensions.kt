package app.extensions

import android.view.View
import app.util.DialogUtils

/** Closes the soft keyboard that [this] view holds. */
fun View.hideKeyboard() = DialogUtils.hideKeyboard(this)

/** Shows or hides the view; a hidden view keeps its space when [keepSpace]. */
fun View.setVisible(visible: Boolean, keepSpace: Boolean) = DialogUtils.setVisible(this, visible, keepSpace)

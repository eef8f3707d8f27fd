/*
 * Shows dialog fragments and sets views' visibility and keyboard focus. Every dialog path ends in
 * showDialog, which skips the show once the fragment manager has saved its state. The common
 * dialog carries its model in its arguments and its callback as navigator. The keyboard helpers
 * fetch the InputMethodManager from the view's context on each call.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.CommonDialogFragment
import app.base.DialogCallback
import com.evneren.amg4d.common.model.CommonDialogModel

/** Shows dialogs and sets the visibility and focus of views. */
object DialogUtils {

    /** Shows [dialog] unless the manager has already saved its state. */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
        // A show after the state is saved would commit a fragment transaction that FragmentManager
        // rejects with an IllegalStateException, so the dialog is dropped without a word instead.
        if (fragmentManager.isStateSaved) return
        // The class's simple name is the tag, so two dialogs of one class share a tag.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }

    @JvmStatic
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) = showDialog(dialog, fragmentManager)

    /** Shows [commonDialogModel] in the common dialog; [callback] hears its buttons. */
    @JvmStatic
    fun showCommonDialog(fragmentManager: FragmentManager, commonDialogModel: CommonDialogModel, callback: DialogCallback?) {
        val dialog = CommonDialogFragment()
        // The model goes in the arguments under the key "OBJECT", which is where the dialog has to
        // read it from.
        dialog.arguments = bundleOf("OBJECT" to commonDialogModel)
        dialog.navigator = callback
        showDialog(dialog, fragmentManager)
    }

    @JvmStatic
    fun show(fragmentManager: FragmentManager, model: CommonDialogModel, listener: DialogCallback?) =
        showCommonDialog(fragmentManager, model, listener)

    @JvmStatic
    fun showDialog(fragmentManager: FragmentManager, model: CommonDialogModel, listener: DialogCallback?) =
        showCommonDialog(fragmentManager, model, listener)

    @JvmStatic
    fun showFragmentDialog(fragmentManager: FragmentManager, model: CommonDialogModel, listener: DialogCallback?) =
        showCommonDialog(fragmentManager, model, listener)

    /** Shows or hides [view]; a hidden view keeps its space when [keepSpace]. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) {
        view.visibility = when {
            visible -> View.VISIBLE
            // Visible wins over keepSpace: INVISIBLE keeps the layout space, GONE frees it.
            keepSpace -> View.INVISIBLE
            else -> View.GONE
        }
    }

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean, keepSpace: Boolean) = setVisible(view, visible, keepSpace)

    /** Moves the focus to [view] and opens the keyboard for it. */
    @JvmStatic
    fun focusInput(view: View) {
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun clearFocus(view: View) {
        view.clearFocus()
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Hiding goes through the view's window token, which is null for a view not attached to a
        // window.
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

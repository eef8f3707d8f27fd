/*
 * Runs a deferred UI action against a screen object, where the kind number picks a branch. Each
 * branch then shows one of three things: a one-button dialog through DialogUtils, a short Toast,
 * or a message passed to notImplement. Dialog branches build a CommonDialogModel from the resolved
 * message and a fixed button-text resource, with the other fields fixed. As a Runnable it can be
 * handed to anything that runs Runnables. The target must still be able to resolve strings and
 * fragment managers when run() is called.
 */
package app.dispatch2

import android.widget.Toast


import app.base.BaseBindingFragment
import app.base.BaseFragment
import app.base.BaseListFragment
import app.base.BasePageFragment


import app.util.DialogUtils




import app.ui.ContentFragment


import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.common.model.CommonDialogModel
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.Date

// Runs one of several small actions, chosen by kind, on target with payload.
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Each branch casts target and payload to the types its kind expects, and a mismatch throws
     * ClassCastException. Every kind outside 9..15 takes the else branch.
     */
    override fun run() {
        // Kinds 9 and 15 take a string resource id, kinds 10, 11, 12 and 14 take a ready String,
        // and kind 13 and the else branch take a DialogMessageModel. For example, kind 16 with a
        // BaseBindingFragment and a DialogMessageModel lands in the else dialog.
        when (kind) {
            9 -> {
                val fragment = target as BaseListFragment
                val titleResId = payload as Int
                // Unlike kinds 11, 13 and the else branch, this dialog goes to
                // supportFragmentManager rather than childFragmentManager.
                val fragmentManager = fragment.supportFragmentManager
                val message = fragment.getString(titleResId)
                // 2131821010 is the button-text resource id shared by all four dialog branches, so
                // changing it in one branch alone makes the dialogs differ.
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            10 -> {
                val fragment = target as BaseListFragment
                val message = payload as String
                // The target itself is passed as the Toast's Context, while kind 12 goes through
                // requireActivity().
                Toast.makeText(fragment, message, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val fragment = target as ContentFragment
                val message = payload as String
                val fragmentManager = fragment.childFragmentManager
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            12 -> {
                val fragment = target as BasePageFragment
                val message = payload as String
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            13 -> {
                val fragment = target as BaseFragment<*>
                val model = payload as DialogMessageModel
                val fragmentManager = fragment.childFragmentManager
                // The resource is formatted with messageArg as its format argument. A resource
                // containing %1$s with messageArg "5" yields that text with 5 in its place.
                val message = fragment.getString(model.messageResId, model.messageArg)
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            14 -> {
                val fragment = target as BaseBindingFragment<*>
                val message = payload as String
                fragment.notImplement(message)
            }
            15 -> {
                val fragment = target as BaseBindingFragment<*>
                val titleResId = payload as Int
                // Kind 15 differs from kind 14 only in first resolving the resource id to a
                // string.
                fragment.notImplement(fragment.getString(titleResId))
            }
            else -> {
                // This branch builds the same dialog as kind 13 with a stricter cast, so a plain
                // BaseFragment sent with an unlisted kind throws ClassCastException.
                val fragment = target as BaseBindingFragment<*>
                val model = payload as DialogMessageModel
                val fragmentManager = fragment.childFragmentManager
                val message = fragment.getString(model.messageResId, model.messageArg)
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
        }
    }

}

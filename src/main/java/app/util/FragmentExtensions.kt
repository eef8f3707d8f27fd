package app.util

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** Shows or hides this view; a hidden view keeps its space when [keepSpace]. */
fun View.setVisible(visible: Boolean, keepSpace: Boolean) = DialogUtils.setVisible(this, visible, keepSpace)

/** Clicks on this view, at most one per [windowMillis]. */
fun View.throttledClicks(windowMillis: Long): Observable<Unit> = LiveDataFactory.clicks(this, windowMillis)

/** Shows [dialog] through [fragmentManager] unless its state is already saved. */
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) = DialogUtils.showDialog(dialog, fragmentManager)

/**
 * Sizes a fragment shown as a dialog: [widthPercent] of the screen width, its own height. A
 * fragment shown as a page (no dialog) is left alone.
 */
fun DialogFragment.setupFragment(widthPercent: Int) {
    val window = dialog?.window ?: return
    val width = resources.displayMetrics.widthPixels * widthPercent / 100
    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

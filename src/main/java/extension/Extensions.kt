package extension

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.DialogUtils
import app.util.LiveDataFactory
import io.reactivex.rxjava3.core.Observable

/** Clicks on this view, at most one per [windowMillis]. */
fun View.throttleClick(windowMillis: Long): Observable<Unit> = LiveDataFactory.clicks(this, windowMillis)

/** Shows this dialog in [fragmentManager] unless its state is already saved. */
fun DialogFragment.show(fragmentManager: FragmentManager) = DialogUtils.showDialog(this, fragmentManager)

package extensions

import android.view.View
import app.util.LiveDataFactory
import io.reactivex.rxjava3.core.Observable

/** Clicks on this view, at most one per [windowMillis]. */
fun View.throttleClicks(windowMillis: Long): Observable<Unit> = LiveDataFactory.clicks(this, windowMillis)

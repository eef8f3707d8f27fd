package app.util

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * The short forms screens use for their dates and click streams: [formatDate] formats a Unix
 * time given in seconds and [throttleClicks] gives a view's clicks at most one per window.
 */

/** Formats [unixSeconds] (whole seconds since 1970) with [pattern], e.g. "yyyy-MM-dd". */
fun formatDate(unixSeconds: Long, pattern: String): String = DateFormatter.format(unixSeconds * 1000, pattern)

/** The clicks on this view, at most one per [windowMillis] (0 lets every click through). */
fun View.throttleClicks(windowMillis: Long): Observable<Unit> = LiveDataFactory.clicks(this, windowMillis)

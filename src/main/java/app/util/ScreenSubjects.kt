package app.util

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The short forms screens use for their subjects, dates and click streams: [emptySubject] and
 * [subjectOf] make value subjects, [formatDate] formats a Unix time given in seconds and
 * [throttleClicks] gives a view's clicks at most one per window.
 */

/** A value subject that holds nothing until the first emit. */
fun <T : Any> emptySubject(): BehaviorSubject<T> = LiveDataFactory.create()

/** A value subject that starts with [initial]. */
fun <T : Any> subjectOf(initial: T): BehaviorSubject<T> = LiveDataFactory.create(initial)

/** Formats [unixSeconds] (whole seconds since 1970) with [pattern], e.g. "yyyy-MM-dd". */
fun formatDate(unixSeconds: Long, pattern: String): String = DateFormatter.format(unixSeconds * 1000, pattern)

/** The clicks on this view, at most one per [windowMillis] (0 lets every click through). */
fun View.throttleClicks(windowMillis: Long): Observable<Unit> = LiveDataFactory.clicks(this, windowMillis)

package app.util

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Makes the subjects that view models and screens hold (a BehaviorSubject keeps its latest value,
 * a PublishSubject carries one-shot events) and the throttled click streams of views.
 */
object LiveDataFactory {
    /** The throttle window of a click binding that gives none. */
    private const val DEFAULT_CLICK_WINDOW = 500L

    /** A value subject with no value yet. */
    @JvmStatic
    fun <T : Any> create(): BehaviorSubject<T> = BehaviorSubject.create()

    /** A value subject that starts with [initial]. */
    @JvmStatic
    fun <T : Any> create(initial: T): BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

    /** An event subject, which keeps no value. */
    @JvmStatic
    fun <T : Any> createEvent(): PublishSubject<T> = PublishSubject.create()

    /** Clicks on [view], at most one per [windowMillis]. */
    @JvmStatic
    fun clicks(view: View, windowMillis: Long): Observable<Unit> =
        view.clicks().throttleFirst(windowMillis, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun throttleClick(view: View, windowMillis: Long): Observable<Unit> = clicks(view, windowMillis)

    @JvmStatic
    fun throttleClicks(view: View, windowMillis: Long): Observable<Unit> = clicks(view, windowMillis)

    @JvmStatic
    fun throttledClicks(view: View, windowMillis: Long): Observable<Unit> = clicks(view, windowMillis)

    /**
     * Sends the throttled clicks of [view] to [handler] for as long as [disposeBag] lives. The
     * last argument is the default-argument mask of the call: the window is always the default.
     */
    @JvmStatic
    fun throttleClick(view: View, disposeBag: CompositeDisposable, handler: Consumer<in Unit>, @Suppress("UNUSED_PARAMETER") mask: Int) {
        disposeBag.add(clicks(view, DEFAULT_CLICK_WINDOW).subscribe(handler))
    }

    /** Hands [view] itself to [handler] on each throttled click, for as long as [disposeBag] lives. */
    @JvmStatic
    fun throttleClick(view: View, disposeBag: CompositeDisposable, handler: (Any) -> Any?, @Suppress("UNUSED_PARAMETER") mask: Int) {
        disposeBag.add(clicks(view, DEFAULT_CLICK_WINDOW).subscribe { handler(view) })
    }

    /** Hands [view] itself to [handler] on each throttled click, for as long as [disposeBag] lives. */
    @JvmStatic
    fun bindClick(view: View, disposeBag: CompositeDisposable, handler: (Any?) -> Any?) {
        disposeBag.add(clicks(view, DEFAULT_CLICK_WINDOW).subscribe { handler(view) })
    }
}

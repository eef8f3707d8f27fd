package app.manager

import io.reactivex.rxjava3.core.Observable

/**
 * The app-wide event bus: screens and view models post [ActivityResultEvent]s and listen to
 * [events]. One instance lives in Koin.
 */
class EventChannel {
    private val subject = R6.b_2<ActivityResultEvent>()

    val events: Observable<ActivityResultEvent> get() = subject

    fun post(event: ActivityResultEvent) = subject.e(event)

    fun emit(event: ActivityResultEvent) = post(event)

    fun send(event: ActivityResultEvent) = post(event)

    fun publish(event: ActivityResultEvent) = post(event)
}

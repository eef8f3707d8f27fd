package app.manager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide event bus: screens and view models post [ActivityResultEvent]s and listen to
 * [events]. One instance lives in Koin.
 */
class EventChannel {
    private val subject = PublishSubject.create<ActivityResultEvent>()

    val events: Observable<ActivityResultEvent> get() = subject

    fun post(event: ActivityResultEvent) = subject.onNext(event)

    fun emit(event: ActivityResultEvent) = post(event)

    fun send(event: ActivityResultEvent) = post(event)

    fun publish(event: ActivityResultEvent) = post(event)
}

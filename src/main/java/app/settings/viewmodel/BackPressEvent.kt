package app.settings.viewmodel

import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.PublishSubject

/** The back presses a page hears while it is shown: its host sends them on [event]. */
class BackPressEvent {
    val event: PublishSubject<Unit> = LiveDataFactory.createEvent()
}

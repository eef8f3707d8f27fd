package app.settings.viewmodel

import app.util.LiveDataFactory

/** The back presses a page hears while it is shown: its host sends them on [event]. */
class BackPressEvent {
    val event: R6.b_2<Unit> = LiveDataFactory.createEvent()
}

package app.home

import app.manager.ActivityResultEvent
import app.manager.EventChannel
import io.reactivex.rxjava3.core.Observable

/** The app-wide events a screen refreshes on, as [updates]. */
class RefreshNotifier(channel: EventChannel) {
    val updates: Observable<ActivityResultEvent> = channel.events
}

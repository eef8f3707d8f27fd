package app.deposit.receipt

import app.manager.ActivityResultEvent
import app.manager.EventChannel
import io.reactivex.rxjava3.core.Observable

/** The app-wide events under the name the history page gives them. */
val EventChannel.updates: Observable<ActivityResultEvent> get() = events

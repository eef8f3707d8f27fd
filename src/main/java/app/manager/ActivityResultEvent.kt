package app.manager

import android.content.Intent

/** An app-wide event: what it is about and the extras that go with it. */
class ActivityResultEvent(eventType: EventType, val intent: Intent? = null) {
    val type: EventType = eventType
}

package callback

/** The shared UI event dispatcher under the name the referral dialogs give it. */
typealias ValueHandler = app.dispatch.UiEventDispatcher

package app.dispatch

/** The UI event dispatcher under the name the partnership screen gives it. */
typealias ActionEventObserver = UiEventDispatcher

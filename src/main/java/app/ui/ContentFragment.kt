package app.ui

/** A page that shows messages in its own dialogs. */
typealias ContentFragment = app.base.BaseBindingFragment<*>

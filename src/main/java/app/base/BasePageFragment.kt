package app.base

/** A page that shows messages as toasts. */
typealias BasePageFragment = BaseBindingFragment<*>

package app.content

/**
 * A blog page whose category clicks post BLOG_CATEGORY_ID: the dispatcher branch only uses the
 * event channel of the base fragment, so any base fragment can be that page.
 */
typealias BlogFragment = app.base.BaseBindingFragment<*>

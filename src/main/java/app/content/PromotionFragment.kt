package app.content

/**
 * A promotion page whose item clicks post PROMOTION_CONTENT: the dispatcher branch only uses the
 * event channel of the base fragment, so any base fragment can be that page.
 */
typealias PromotionFragment = app.base.BaseBindingFragment<*>

package app.listener

/** The paging scroll listener under the name the referral list gives it. */
typealias PagingScrollListener = app.paging.PagingScrollListener

package app.ui

/** The paging scroll listener under the name the bonus commission list gives it. */
typealias PagingScrollListener = app.paging.PagingScrollListener

package app.home

/** The content view models under the names ResponseHandler gives them. */
typealias ArticleListViewModel = app.content.ArticleListViewModel

typealias BlogViewModel = app.content.BlogViewModel

typealias CheckoutViewModel = app.checkout.CheckoutViewModel

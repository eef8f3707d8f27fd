package pages

/** The login page, which opens its web links (the terms) itself, under the name a dispatcher gives it. */
typealias WebLinkFragment = login.LoginFragment

package app.content

/** The package checkout view model under the name DismissTask gives it. */
typealias CheckoutViewModel = app.checkout.CheckoutViewModel

/** The contact us view model under the name DismissTask gives it. */
typealias ContactUsViewModel2 = app.home.ContactUsViewModel

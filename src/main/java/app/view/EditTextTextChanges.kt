package app.view

/** Text changes of a field under the name the referral list gives them. */
typealias EditTextTextChanges = textchanges.TextChangesObservable

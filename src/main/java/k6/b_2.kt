package k6

/** RxBinding's text-changes observable under the name the code gives it. */
typealias b_2 = textchanges.TextChangesObservable

package app.deposit.receipt

/** A fragment with a picker field; its dispatcher branch only starts the picker screen from it. */
typealias SpinnerHostFragment = androidx.fragment.app.Fragment

package deposit

/** The deposit form page under the name the result dispatcher gives it. */
typealias DepositFormFragment = app.deposit.receipt.DepositFormFragment

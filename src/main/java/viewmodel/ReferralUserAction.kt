package viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the referral user sheet: 0 the sheet started, 1 the transfer button. */
class ReferralUserAction(private val viewModel: ReferralUserViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.start()
            else -> viewModel.transfer()
        }
    }
}

package viewmodel

import com.evneren.amg4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the referral user sheet: 0 the member from the arguments, 1 the change-group button. */
class ReferralUserTrigger(private val viewModel: ReferralUserViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.setUser(t as ReferralUser)
            else -> viewModel.changeAffiliateGroup()
        }
    }
}

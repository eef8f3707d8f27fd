package app.commission.ui

import android.os.Bundle
import com.evneren.amg4d.server.response.ReferralUser
import app.util.DialogUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles outputs of the referral list fragment's view model.
 * - Case 0: opens the detail dialog for the emitted referral user
 * - Other cases: passes the loading flag to the referral adapter
 */
class ResultConsumer(
    val parent: ReferralListFragment2,
    val caseType: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseType) {
            0 -> {
                // Casts throw ClassCastException unless this case receives a ReferralUser.
                val item = t as ReferralUser
                val fragment = ReferralUserFragment()
                val bundle = Bundle()
                // The dialog gets the user as a Parcelable under the key "OBJECT".
                bundle.putParcelable("OBJECT", item)
                fragment.arguments = bundle
                DialogUtils.show(fragment, parent.childFragmentManager)
            }

            else -> {
                // Casts throw ClassCastException unless other cases receive a Boolean.
                val isLoading = t as Boolean
                // When the adapter value is null, the flag update is skipped through ?.
                parent.referralAdapter.value?.isLoading = isLoading
            }
        }
    }
}

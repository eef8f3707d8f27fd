/*
 * Shows one referral user's details in a dialog. onCreate reads the user from the arguments bundle
 * under the "OBJECT" key and pushes it into userSubject. onViewCreated reads the latest value back
 * and fills each text field, passing the turnover and win/loss amounts through
 * NumberFormatter.formatAmount with the session currency. If no usable user arrived, the fields
 * are left as inflated.
 */
package app.commission.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.ReferralDetailBinding
import app.util.LiveDataFactory
import app.util.DateFormatter as NumberFormatter
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseBindingDialog
import com.evneren.amg4d.server.response.ReferralUser

class ReferralDetailDialog : BaseBindingDialog() {

    /**
     * Carries the user from onCreate to onViewCreated, which runs later in the fragment lifecycle.
     * It must keep its last value, or the read in onViewCreated finds nothing.
     */
    val userSubject = LiveDataFactory.create<ReferralUser>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ReferralDetailBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
        arguments?.let { args ->
            val user = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("OBJECT", ReferralUser::class.java)
            } else {
                args.getParcelable<Parcelable>("OBJECT") as? ReferralUser
            }
            user?.let { obj ->
                userSubject.onNext(obj)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because createBinding always inflates a ReferralDetailBinding.
        val referralBinding = binding!! as ReferralDetailBinding

        userSubject.value?.let { user ->

            referralBinding.run {
                referralUserUsername.setTextViewValue(user.username)
                createdDate.setTextViewValue(user.createdDate)
                affiliateName.setTextViewValue(user.affiliateGroupName)
                lastLoginAt.setTextViewValue(user.lastLoginAt)
                firstDepositAt.setTextViewValue(user.firstDepositDate)
                lastDepositAt.setTextViewValue(user.lastDepositDate)
                // A null amount skips formatting and passes null on to setTextViewValue. Otherwise
                // the amount is formatted with the session currency code, which may itself be
                // null.
                totalTurnover.setTextViewValue(
                    user.totalTurnoverAmount?.let { NumberFormatter.formatAmount(sessionManager.getCurrency()?.currency, 14, it) }
                )
                totalWinloss.setTextViewValue(
                    user.totalWinlossAmount?.let { NumberFormatter.formatAmount(sessionManager.getCurrency()?.currency, 14, it) }
                )
            }
        }
    }

}

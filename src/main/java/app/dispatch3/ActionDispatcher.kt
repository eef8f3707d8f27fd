/*
 * One RxJava Consumer serves many subscriptions. The integer type, fixed at construction, picks a
 * branch in accept. That branch casts both the stored target and the emitted value to the types it
 * expects, then updates a view, an adapter or the activity stack. Instances keep no state besides
 * the target reference. A wrong pairing of type and target throws ClassCastException on the first
 * emission, and any type code not listed falls into the profile-to-withdraw branch.
 */
package app.dispatch3

import android.content.Intent
import android.util.Log
import app.adapter.BankAdapter
import app.adapter.HistorySearch
import app.adapter.StringListAdapter
import app.base.BaseBindingFragment
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.HistoryFragment
import app.deposit.receipt.UploadReceiptFragment
import app.dispatch2.ActionRunnable
import app.extensions.hideKeyboard
import app.extensions.setVisible
import io.reactivex.rxjava3.functions.Consumer
import app.manager.OpenType
import app.ui.binding.DetailScrollBinding2
import app.ui.binding.EditProfileBinding
import app.ui.binding.PaymentPanelBinding
import app.ui.binding.SpinnerBinding
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.account.ui.activity.EditProfileActivity
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.amg4d.server.response.UserBank
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.ArrayList

// Shared callback; [type] selects the behaviour and [target] is the object it acts on.
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Consumer<Any?> {

    /**
     * Every cast here is unchecked, so the subscribing code must pass a target and emit values
     * that match the branch for its type code.
     */
    override fun accept(value: Any?) {
        when (type) {
            3 -> {
                val binding = target as SpinnerBinding
                val text = value as String
                binding.inputEditText.setEditTextText(text)
            }
            4 -> {
                val fragment = target as UploadReceiptFragment
                // The adapter is read through a nullable cast, so while the state holds no adapter
                // the selected position is simply dropped.
                val position = value as Int
                (fragment.adapterState.getValue() as BankAdapter?)?.setSelectedPosition(position)
            }
            5 -> {
                val fragment = target as HistoryFragment
                val enabled = value as Boolean
                (fragment.historyItems.getValue() as HistorySearch?)?.isEnabled = enabled
            }
            6 -> {
                val binding = target as PaymentPanelBinding
                // Casting to Unit only asserts that the emission is a bare signal with no payload.
                value as Unit
                binding.leftBinding.focusView.hideKeyboard()
            }
            7 -> {
                val fragment = target as DepositDetailFragment
                val position = value as Int
                (fragment.adapterSubject.getValue() as StringListAdapter?)?.setSelectedPosition(position)
            }
            12 -> {
                val fragment = target as BaseBindingFragment<*>
                val dialog = value as DialogMessageModel?
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(ActionRunnable(16, fragment, dialog))
                }
            }
            14 -> {
                val activity = target as ChangePasswordActivity
                value as Unit
                // No intent flags are set, so MainActivity is pushed on top of the existing back
                // stack rather than replacing it.
                activity.startActivity(Intent(activity.getContext(), MainActivity::class.java))
            }
            15 -> {
                val activity = target as EditProfileActivity
                value as Unit
                activity.finish()
            }
            16 -> {
                val binding = target as EditProfileBinding
                binding.fieldOne.setEditTextText(value as String)
            }
            17 -> {
                val bankBinding = target as DetailScrollBinding2
                val bankList = value as ArrayList<UserBank>
                // For an empty list only row4 is shown. For a list of two banks, row2 and row5 are
                // shown, row4 is hidden, and the three texts come from the first bank only.
                val isEmpty = bankList.isEmpty()
                val hasBank = !isEmpty
                bankBinding.row2.setVisible(hasBank, false)
                bankBinding.row5.setVisible(hasBank, false)
                bankBinding.row4.setVisible(isEmpty, false)

                if (!isEmpty) {
                    bankBinding.text2.setTextViewValue(bankList.firstOrNull()?.bankName)
                    bankBinding.text3.setTextViewValue(bankList.firstOrNull()?.bankHolderName)
                    bankBinding.text1.setTextViewValue(bankList.firstOrNull()?.bankAccNo)
                }
            }
            else -> {
                val activity = target as ProfileActivity
                value as Unit
                val intent = Intent(activity.getContext(), WithdrawActivity::class.java)
                // The extra carries the enum's name string, PROFILE, rather than its ordinal, so
                // renaming the constant changes the value sent.
                intent.putExtra("OPEN_TYPE", OpenType.PROFILE.name)
                activity.startActivity(intent)
            }
        }
    }
}

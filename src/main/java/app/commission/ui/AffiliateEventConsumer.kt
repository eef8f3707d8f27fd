/*
 * Turns view-model events for ReferralUserFragment into UI actions, chosen by kind: kind 0 opens
 * an AffiliateGroupFragment for the emitted group and closes the referral sheet, and any other
 * kind shows a non-empty text message while the activity is still running.
 */
package app.commission.ui

import alert.MessageTask
import android.os.Bundle
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel
import extension.show
import io.reactivex.rxjava3.functions.Consumer

class AffiliateEventConsumer(
    private val owner: ReferralUserFragment,
    private val kind: Int,
): Consumer<Any?> {
    override fun accept(value: Any?) {
        when(kind) {
            0 -> {
                // Kind 0 needs a non-null AffiliateGroupModel, because the cast throws otherwise.
                val item = value as AffiliateGroupModel
                val mDialog = AffiliateGroupFragment()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", item)
                mDialog.arguments = bundle
                // The dialog is shown through the owner's parent manager, not its child manager,
                // so it survives the owner's dismissal.
                mDialog.show(owner.parentFragmentManager)
                owner.dismissAllowingStateLoss()
            }
            else -> {
                val message = value as String
                if (message.isEmpty().not()) {
                    if (owner.requireActivity().isFinishing.not()) {
                        owner.requireActivity().runOnUiThread(MessageTask(12, owner, message))
                    }
                }
            }
        }
    }
}

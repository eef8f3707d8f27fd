/*
 * Acts on list-screen outputs, and the constructor's type picks the action. Type 0 opens
 * ReferralDetailDialog for a ReferralUser, type 1 starts AddNewMemberActivity, and any other type
 * sets the adapter's noData flag from a Boolean.
 */
package app.commission.ui

import android.content.Intent
import android.os.Bundle
import app.util.DialogUtils
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

class ReferralFragmentConsumer(
    private val fragment: ReferralListFragment,
    private val type: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // Any value other than a ReferralUser throws here. The "OBJECT" key below must
                // match the one ReferralDetailDialog.onCreate reads.
                val user = t as ReferralUser
                val dialog = ReferralDetailDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("OBJECT", user)
                    }
                }
                DialogUtils.showDialog(
                    dialog,
                    fragment.childFragmentManager
                )
            }
            1 -> {
                Intent(fragment.requireContext(), AddNewMemberActivity::class.java).run {
                    fragment.startActivity(this)
                }
            }
            else -> {
                // Throws on a non-Boolean value. If adapterSubject holds no adapter, the flag is
                // dropped.
                val isNoData = t as Boolean
                fragment.adapterSubject.value?.run {
                    noData = isNoData
                }
            }
        }
    }
}

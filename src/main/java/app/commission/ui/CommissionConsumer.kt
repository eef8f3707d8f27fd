/*
 * Routes BonusCommission results from the list's view model by type. Type 0 casts the value to a
 * list and submits it to the list adapter. Any other type opens BonusCommissionDetailFragment for
 * a single commission.
 */
package app.commission.ui

import android.os.Bundle
import app.util.DialogUtils
import com.evneren.amg4d.server.response.BonusCommission
import io.reactivex.rxjava3.functions.Consumer

internal class CommissionConsumer(private val fragment: BonusCommissionListFragment, private val type: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            0 -> {

                val data = value as ArrayList<BonusCommission>
                (fragment.adapterState.value)?.submit(data)
            }

            else -> {
                val data = value as BonusCommission
                val dialog = BonusCommissionDetailFragment()
                val bundle = Bundle()
                // Stored under "OBJECT", the key the detail fragment reads in onCreate; the dialog
                // is shown through the list fragment's childFragmentManager.
                bundle.putParcelable("OBJECT", data)
                dialog.arguments = bundle
                val fragmentManager = fragment.childFragmentManager
                DialogUtils.show(dialog, fragmentManager)
            }
        }
    }
}

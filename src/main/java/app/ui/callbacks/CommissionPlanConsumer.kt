/*
 * Handles events for the add commission plan screen, with kind choosing the action: 0 closes the
 * activity, 1 loads a SideCommRate list into the adapter, and any other kind replaces the selected
 * row with a single rate.
 */
package app.ui.callbacks

import com.evneren.amg4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.amg4d.server.response.SideCommRate
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

class CommissionPlanConsumer(
    @JvmField val activity: AddCommissionPlanActivity,
    @JvmField val kind: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                t as Unit
                activity.finish()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val rateList = t as ArrayList<SideCommRate>
                activity.adapterHolder.value?.setItems(rateList)
            }
            else -> {
                val item = t as SideCommRate
                val adapter = activity.adapterHolder.value
                if (adapter != null) {
                    // Nothing happens when the adapter or its selected position is missing; the
                    // item is stored before adapter.a.c is called with the same index.
                    adapter.selectedPosition?.toInt()?.let { index ->
                        adapter.items[index] = item
                        adapter.a.c(index)
                    }
                }
            }
        }
    }
}

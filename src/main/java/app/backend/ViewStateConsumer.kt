package app.backend

import app.home.BlogFragment
import app.ui.binding.TabbedListBinding2
import app.util.DialogUtils
import com.evneren.amg4d.server.response.Partnership
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind 0: the home screen (TabbedListBinding2): with no lottery results (true) the empty text
 * shows in place of the result pages.
 * kind 1: the partnership dialog closes.
 * Any other kind: the partner list (ArrayList of Partnership) goes to the partnership view model.
 */
class ViewStateConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val binding = target as TabbedListBinding2
                val empty = t as Boolean
                DialogUtils.setVisible(binding.emptyLayout, empty, false)
                DialogUtils.setVisible(binding.tabContentLayout, !empty, false)
            }
            1 -> (target as PartnershipFragment).dismissAllowingStateLoss()
            else -> (target as BlogFragment).packageList.onNext(t as ArrayList<Partnership>)
        }
    }
}

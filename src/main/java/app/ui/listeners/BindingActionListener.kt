package app.ui.listeners

import app.backend.BetTabsFragment
import app.ui.binding.TabbedListBinding2
import app.util.DialogUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * A binding output of the home screen: the game products (ArrayList of EventProduct) fill the
 * product list, which hides while there are none. The home screen builds it with kind 11, its
 * only kind.
 */
class BindingActionListener(
    @Suppress("unused") private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val binding = target as TabbedListBinding2
        val fragment = arg as BetTabsFragment
        val products = t as ArrayList<*>
        fragment.leftAdapter.setItems(products)
        DialogUtils.setVisible(binding.firstList, products.isNotEmpty(), false)
    }
}

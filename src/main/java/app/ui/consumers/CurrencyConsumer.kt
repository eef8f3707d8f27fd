/*
 * Fills and marks the currency list. The RecyclerView is found on each call; kind 0 replaces the
 * adapter's items and any other kind marks the given Currency as selected.
 */
package app.ui.consumers

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CurrencyListAdapter
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.server.response.Currency
import io.reactivex.rxjava3.functions.Consumer

/**
 * The currency screen's list outputs: kind 0 shows the currencies, kind 1 marks the chosen one.
 */
class CurrencyConsumer(private val activity: CurrencyActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        // Returns without effect if the list is not found or its adapter is not a
        // CurrencyListAdapter.
        val adapter = activity.findViewById<RecyclerView>(R.id.itemList)?.adapter as? CurrencyListAdapter ?: return
        when (kind) {
            // t must be a List; filterIsInstance drops any element that is not a Currency.
            0 -> adapter.setItems((t as List<*>).filterIsInstance<Currency>())
            else -> adapter.setSelected(t as Currency)
        }
    }
}

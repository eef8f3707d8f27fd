/*
 * Turns each JSON bet line of an order into one line of text: the holder's root view is the
 * TextView, and its text comes from a format string filled with five fields read by name.
 */
package app.bet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.base.ListAdapterHolder
import app.ext.valueText
import com.google.gson.JsonObject
import com.evneren.amg4d.R

/** The bet lines of an order (server JSON: number, provider, big, small, amount). */
class OrderLineAdapter : ListAdapterHolder<JsonObject>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemPositionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_line, parent, false))

    /**
     * The root of item_order_line must be a TextView, or the cast below throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val line = items[position]
        // A null line, a missing field or a JSON null all show as "-".
        fun field(name: String) = line?.get(name)?.takeIf { !it.isJsonNull }?.valueText() ?: "-"
        (holder.itemView as TextView).text = holder.itemView.context.getString(
            R.string.order_line_format, field("number"), field("provider"), field("big"), field("small"), field("amount")
        )
    }
}

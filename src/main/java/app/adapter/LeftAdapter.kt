/*
 * Shows each EventProduct of the home drawer as a row with its name, and reports taps as the row's
 * index. The click listener is set once per holder and reads the live position through b(), so a
 * tapped row that is already detached emits nothing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ListAdapterHolder
import app.ext.jsonText
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.EventProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The game products of the home drawer data; a tap reports the product's index. */
class LeftAdapter : ListAdapterHolder<EventProduct>() {

    private val clicks = PublishSubject.create<Int>()

    /** The index of the tapped product. */
    val itemClickEvent: Observable<Int> get() = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_product, parent, false)
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The name comes from the item's "name" JSON field. When that field is missing, the
        // fallback numbers rows from one: for example, the row at position 2 gets
        // home_product_format filled with 3.
        val name = item.jsonText("name") ?: holder.itemView.context.getString(R.string.home_product_format, position + 1)
        holder.itemView.findViewById<TextView>(R.id.productNameText).text = name
    }
}

package app.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ItemPositionHolder

/**
 * A list adapter that keeps its rows in [items] and the highlighted row in [selectedPosition].
 * Subclasses build their holders and draw [items] in onBindViewHolder.
 */
abstract class ListAdapterHolder<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<T?> = arrayListOf()

    /** The highlighted row (null for none); setting it redraws the rows. */
    @SuppressLint("NotifyDataSetChanged")
    var selectedPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Replaces the rows; null clears them. Callers hand over lists of [T] as plain lists. */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(list: List<*>?) {
        items.clear()
        list?.forEach { items.add(it as T?) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

/** A row holder over a view binding, with the resources its rows are drawn with. */
open class BindingHolder<VB : ViewBinding>(val binding: VB) : ItemPositionHolder(binding.root) {
    fun appResources(): ItemResources = ItemResources(itemView.context)
}

/** Resource lookups for list rows. */
class ItemResources(val context: Context) {
    /** The colour [colorRes] when [condition] holds, else [otherColorRes]. */
    fun colorOf(colorRes: Int, condition: Boolean, otherColorRes: Int): Int =
        ContextCompat.getColor(context, if (condition) colorRes else otherColorRes)
}

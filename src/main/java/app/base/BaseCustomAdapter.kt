package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A list of [T] rows with a footer row: "loading" while a next page is on its way, "no data"
 * when the list is empty. Taps on a row reach [itemClickSubject] with the row's item.
 */
abstract class BaseCustomAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<T> = ArrayList()

    /** The tapped rows' items (under the names the screens give it). */
    val itemClickSubject: PublishSubject<Any> = LiveDataFactory.createEvent()
    val itemClickEvent: PublishSubject<Any> get() = itemClickSubject
    val actionEvent: PublishSubject<Any> get() = itemClickSubject

    /** Shows the loading row under the list. */
    var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /** Under the name the bonus commission list gives the loading row. */
    var isEditable: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    /** Shows the no-data row while the list is empty. */
    var noData: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /** Replaces the rows. */
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: List<*>?) {
        items.clear()
        list?.let { items.addAll(it as List<T>) }
        noData = items.isEmpty()
        notifyDataSetChanged()
    }

    fun submit(list: List<*>?) = setItems(list)

    fun updateList(list: List<*>?) = setItems(list)

    /** Adds rows after the present ones. */
    @Suppress("UNCHECKED_CAST")
    fun appendItems(list: List<*>?) {
        list?.let { items.addAll(it as List<T>) }
        noData = items.isEmpty()
        notifyDataSetChanged()
    }

    fun update(list: List<*>?) = appendItems(list)

    private val footerCount: Int get() = if (isLoading || (noData && items.isEmpty())) 1 else 0

    override fun getItemCount(): Int = items.size + footerCount

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_ITEM else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            RowHolder(inflater.inflate(R.layout.item_affiliate_row, parent, false))
        } else {
            FooterHolder(inflater.inflate(R.layout.item_list_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RowHolder -> {
                val item = items[position]
                holder.itemView.setOnClickListener { item?.let { itemClickSubject.onNext(it) } }
                bindRow(holder, item)
            }
            is FooterHolder -> holder.text.setText(if (isLoading) R.string.loading else R.string.no_data)
        }
    }

    /** Fills one row with [item] (a row may set its own click listener). */
    abstract fun bindRow(holder: RowHolder, item: T)

    /** A row: a title, a line under it and a value at its end. */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.rowTitle)
        val subtitle: TextView = view.findViewById(R.id.rowSubtitle)
        val value: TextView = view.findViewById(R.id.rowValue)
    }

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.footerText)
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }
}

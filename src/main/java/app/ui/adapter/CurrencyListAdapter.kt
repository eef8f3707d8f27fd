/*
 * Shows Currency rows from the adapter's own list and marks the row whose code matches one chosen
 * Currency. setItems and setSelected each replace their state and then redraw all rows, so they
 * can be called in either order. The adapter does not handle taps itself: each row sends its
 * current position into a PublishSubject, and callers subscribe through itemClickEvent and map
 * that position back to their own list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.LiveDataFactory
import com.bumptech.glide.Glide
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.Currency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The currency list (layout item_currency): flag, currency code and mobile code, the chosen one
 * marked. A tap reports the row's position through [itemClickEvent].
 */
class CurrencyListAdapter : RecyclerView.Adapter<CurrencyListAdapter.Holder>() {

    private val items = ArrayList<Currency>()
    private var selected: Currency? = null
    private val clicks: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** The position of the tapped row. */
    val itemClickEvent: Observable<Int> get() = clicks

    /**
     * The elements are copied into items, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    fun setItems(list: List<Currency>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Marks the row of [currency] (matched by its code). */
    fun setSelected(currency: Currency?) {
        selected = currency
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.codeText.text = item.currency
        holder.mobileCodeText.text = item.mobileCode
        // With no selection, no row is marked. Otherwise a row is marked when its code equals the
        // selection's: a selection with code "USD" marks every row whose code is "USD". INVISIBLE
        // keeps the image's space, so the texts stay aligned.
        holder.selectedImage.visibility =
            if (selected != null && selected?.currency == item.currency) View.VISIBLE else View.INVISIBLE
        // Holders are recycled, so the image has to be cleared; without this, a row with no flag
        // would keep the flag of the row it showed before.
        if (item.flag.isNullOrEmpty()) {
            holder.flagImage.setImageDrawable(null)
        } else {
            Glide.with(holder.flagImage).load(item.flag).into(holder.flagImage)
        }
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, not when it is bound, so a row that
            // moved since binding reports where it is now. While the row is being removed the
            // position is NO_POSITION, and nothing is emitted.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) clicks.onNext(at)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flagImage: ImageView = view.findViewById(R.id.currencyFlagImage)
        val codeText: TextView = view.findViewById(R.id.currencyCodeText)
        val mobileCodeText: TextView = view.findViewById(R.id.currencyMobileCodeText)
        val selectedImage: ImageView = view.findViewById(R.id.currencySelectedImage)
    }
}

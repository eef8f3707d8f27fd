/*
 * Binds each string of its list to one row inflated from item_prize_number, whose root view is
 * used directly as the text view.
 */
package app.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.base.ListAdapterHolder
import com.evneren.amg4d.R

/** The numbers of one prize list of a lottery result (participation or consolation prizes). */
class PrizeAdapter : ListAdapterHolder<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemPositionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_prize_number, parent, false))

    /**
     * The layout's root must be a TextView or this cast throws; a null entry shows as empty text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].orEmpty()
    }
}

/*
 * Shows a list of LastTransactions rows in a RecyclerView. setItems replaces the whole list and
 * redraws it. Each bound row fills in the date, time, type, amount and status, plus the currency
 * read from the supplied function at bind time, and hides the layout's other views.
 */
package app.wallet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HistoryBinding
import app.util.DateFormatter
import com.evneren.amg4d.server.response.LastTransactions

/** The wallet tab's last transactions: date, type, amount and status of each. */
class LastTransactionAdapter(private val currency: () -> String?) : RecyclerView.Adapter<LastTransactionAdapter.Holder>() {

    class Holder(val binding: HistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own list: setItems empties it and copies the new elements in, so later changes
     * to the caller's list do not show.
     */
    private val items = ArrayList<LastTransactions>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<LastTransactions>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(HistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // createdAt is split on spaces: the first piece is the date and the second is the time.
        // Any further pieces are dropped. A null or space-free value leaves the time empty.
        val parts = item.createdAt.orEmpty().split(" ")
        with(holder.binding) {
            dateLabelText.visibility = View.GONE
            dateText.text = parts.getOrNull(0).orEmpty()
            timeText.text = parts.getOrNull(1).orEmpty()
            typeText.text = item.type.orEmpty()
            // A missing amount shows "-" instead of a formatted number.
            amountText.text = item.amount?.let { DateFormatter.format(null, 14, it) } ?: "-"
            statusText.text = item.status.orEmpty()
            currencyText.text = currency().orEmpty()
            // The shared row layout has more views than this list uses. They are hidden on every
            // bind so no recycled holder keeps one visible.
            listOf(referenceText, remarkText, feeText, totalText, balanceText, rowOneText, rowTwoText, expandIcon, statusIcon)
                .forEach { it.visibility = View.GONE }
        }
    }

    override fun getItemCount(): Int = items.size
}

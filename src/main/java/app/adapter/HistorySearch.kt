package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseCustomAdapter
import app.ui.binding.HistoryBinding
import app.util.DateFormatter
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.HistoryData
import io.reactivex.rxjava3.core.Observable

/**
 * The rows of one history page ([type]: "transaction", "deposit", "withdrawal", "transfer",
 * "order" or "hit"). A row shows its date, type, amount and status and expands to its details on
 * a tap of its arrow; a tap on the row is sent out through [itemEvents]. While [isEnabled] (more
 * pages to load) the base adapter's loading row closes the list.
 */
class HistorySearch(val type: String) : BaseCustomAdapter<HistoryData?>() {

    private class HistoryHolder(val binding: HistoryBinding) : RecyclerView.ViewHolder(binding.root)

    private val expanded = HashSet<Int>()

    val itemEvents: Observable<HistoryData> get() = itemClickSubject.ofType(HistoryData::class.java)

    /** Whether more pages can be loaded, shown as the loading row. */
    var isEnabled: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_ITEM) {
            HistoryHolder(HistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is HistoryHolder) return super.onBindViewHolder(holder, position)
        val item = items[position] ?: return
        val context = holder.itemView.context
        val parts = item.createdAt.orEmpty().split(" ")
        fun amount(value: com.evneren.amg4d.common.model.Num?) =
            value?.let { DateFormatter.format(item.currency, 14, it) } ?: "-"
        with(holder.binding) {
            dateLabelText.text = parts.getOrNull(0).orEmpty()
            dateText.text = parts.getOrNull(0).orEmpty()
            timeText.text = parts.getOrNull(1).orEmpty()
            typeText.text = item.type.orEmpty()
            amountText.text = amount(item.amount)
            statusText.text = item.status.orEmpty()
            statusIcon.setImageResource(statusIconOf(item.status))
            currencyText.text = item.currency.orEmpty()
            referenceText.text = context.getString(R.string.history_reference, item.reference ?: "-")
            remarkText.text = context.getString(R.string.history_remark, item.remark ?: "-")
            feeText.text = context.getString(R.string.history_fee, amount(item.fee))
            totalText.text = context.getString(R.string.history_total, amount(item.total))
            balanceText.text = context.getString(R.string.history_balance, amount(item.balance))
            rowOneText.text = context.getString(R.string.history_type, type)
            rowTwoText.visibility = if (item.cancelable == true) View.VISIBLE else View.GONE
            val isExpanded = position in expanded
            listOf(referenceText, remarkText, feeText, totalText, balanceText, rowOneText).forEach {
                it.visibility = if (isExpanded) View.VISIBLE else View.GONE
            }
            expandIcon.rotation = if (isExpanded) 180f else 0f
            expandIcon.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                if (!expanded.remove(at)) expanded.add(at)
                notifyItemChanged(at)
            }
            root.setOnClickListener { itemClickSubject.onNext(item) }
        }
    }

    /** Rows are drawn from their HistoryBinding in [onBindViewHolder]; the base's row is not used. */
    override fun bindRow(holder: RowHolder, item: HistoryData?) {}

    private fun statusIconOf(status: String?): Int = when (status?.lowercase()) {
        "approved", "success", "win" -> R.drawable.ic_status_approved
        "rejected", "cancelled", "failed" -> R.drawable.ic_status_rejected
        else -> R.drawable.ic_status_pending
    }
}

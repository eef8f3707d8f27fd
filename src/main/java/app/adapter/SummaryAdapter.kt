package app.adapter

import app.base.BaseCustomAdapter
import app.commission.model.CommissionSummaryItem
import app.util.format

/** The lines of the commission summary: what it is and the amount. */
class SummaryAdapter : BaseCustomAdapter<CommissionSummaryItem>() {
    override fun bindRow(holder: RowHolder, item: CommissionSummaryItem) {
        holder.title.text = item.label
        holder.subtitle.text = ""
        holder.value.text = item.amount?.format()
    }
}

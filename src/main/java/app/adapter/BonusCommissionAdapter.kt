package app.adapter

import app.base.BaseCustomAdapter
import app.util.format
import com.evneren.amg4d.server.response.BonusCommission

/** Bonus commission records: the kind, the date and status, the amount. */
class BonusCommissionAdapter : BaseCustomAdapter<BonusCommission>() {
    override fun bindRow(holder: RowHolder, item: BonusCommission) {
        holder.title.text = item.transactionType
        holder.subtitle.text = listOfNotNull(item.createdAt, item.status).joinToString(" · ")
        holder.value.text = item.amount?.format()
    }
}

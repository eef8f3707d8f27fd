package app.adapter

import app.base.BaseCustomAdapter
import app.util.format
import com.evneren.amg4d.server.response.ReferralUser

/** Referred members with their join date and group, and their turnover. */
class ReferralUserAdapter : BaseCustomAdapter<ReferralUser>() {
    override fun bindRow(holder: RowHolder, item: ReferralUser) {
        holder.title.text = item.username
        holder.subtitle.text = listOfNotNull(item.createdDate, item.affiliateGroupName).joinToString(" · ")
        holder.value.text = item.totalTurnoverAmount?.format()
    }
}

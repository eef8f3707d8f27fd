package app.adapter

import app.base.BaseCustomAdapter
import com.evneren.amg4d.server.response.ReferralUser

/** Referred members by name, with their group and last deposit. */
class ReferralNameAdapter : BaseCustomAdapter<ReferralUser>() {
    override fun bindRow(holder: RowHolder, item: ReferralUser) {
        holder.title.text = item.name ?: item.username
        holder.subtitle.text = item.affiliateGroupName
        holder.value.text = item.lastDepositDate
    }
}

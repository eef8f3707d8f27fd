package app.adapter

import app.base.BaseCustomAdapter
import app.util.format
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.GetAffiliateGroupData

/** The affiliate groups of the user's commission plan with their rates; the default one is marked. */
class CommRateAdapter : BaseCustomAdapter<GetAffiliateGroupData>() {
    override fun bindRow(holder: RowHolder, item: GetAffiliateGroupData) {
        holder.title.text = item.name
        holder.subtitle.text = item.rates.orEmpty().joinToString(" · ") { it.format() + "%" }
        holder.value.text = if (item.default == true) holder.itemView.context.getString(R.string.default_group) else ""
    }
}

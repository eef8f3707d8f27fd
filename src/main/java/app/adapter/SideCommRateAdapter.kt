package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseCustomAdapter
import app.util.format
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.SideCommRate

/** The rate rows of a new commission plan; the chosen row is marked and taps choose a row. */
class SideCommRateAdapter : BaseCustomAdapter<SideCommRate>() {

    /** The chosen row. */
    var selectedPosition: Int? = null
        private set

    /** Under the name a dispatcher uses: c(position) redraws one row. */
    val a = RowNotifier(this)

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        old?.let { notifyItemChanged(it) }
        notifyItemChanged(position)
    }

    override fun bindRow(holder: RowHolder, item: SideCommRate) {
        val position = holder.bindingAdapterPosition
        val context = holder.itemView.context
        holder.title.text = context.getString(R.string.rate_row_format, position + 1)
        holder.subtitle.text = context.getString(R.string.rate_max_format, item.value?.format().orEmpty())
        holder.value.text = (item.sideCommPlan?.value ?: item.defaultComm)?.format()?.let { "$it%" }
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setBackgroundResource(if (position == selectedPosition) R.color.aff_selected_row else 0)
    }

    class RowNotifier(private val adapter: RecyclerView.Adapter<*>) {
        fun c(position: Int) = adapter.notifyItemChanged(position)
    }
}

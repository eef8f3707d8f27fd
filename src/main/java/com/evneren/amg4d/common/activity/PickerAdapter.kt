package com.evneren.amg4d.common.activity

import app.base.BaseCustomAdapter
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModelListData
import io.reactivex.rxjava3.subjects.PublishSubject

/** The items of the picker; the chosen one is marked and a tap sends its position. */
class PickerAdapter : BaseCustomAdapter<SpinnerModelListData>() {

    val positionClicks: PublishSubject<Int> = LiveDataFactory.createEvent()

    var selected: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindRow(holder: RowHolder, item: SpinnerModelListData) {
        val position = holder.bindingAdapterPosition
        // A row without a name is named by its place in the list.
        holder.title.text = item.name ?: holder.itemView.context.getString(R.string.option_format, position + 1)
        holder.subtitle.text = ""
        holder.value.text = if (position == selected) "✓" else ""
        holder.itemView.setOnClickListener { positionClicks.onNext(position) }
    }
}

/*
 * Turns any list into text rows and keeps one selected position. setData resets the selection and
 * redraws everything, while setSelectedPosition redraws only the old and the new row. A tap does
 * not change the selection; it only emits the row's position, so the selection changes only when
 * the caller passes that position back to setSelectedPosition.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemLabelBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A list of plain text rows (a bank's details, the amounts a gateway takes); the chosen row is
 * marked. A tap on a row is sent out through [selection].
 */
class StringListAdapter : RecyclerView.Adapter<StringListAdapter.Holder>() {

    class Holder(val binding: ListItemLabelBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<String>()

    private var selectedPosition = RecyclerView.NO_POSITION

    private val clicks = PublishSubject.create<Int>()

    val selection: Observable<Int> get() = clicks

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<*>) {
        items.clear()
        // Each element becomes its toString text, and null becomes empty text: for example, [12,
        // null] gives the rows "12" and "".
        data.forEach { items.add(it?.toString().orEmpty()) }
        // The selection is cleared because an old index could point past the new list or at a
        // different row.
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // NO_POSITION (-1) is not a row, so it gets no redraw.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        // Expects position to be a row of the current list.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            labelText.text = items[position]
            root.isSelected = position == selectedPosition
            root.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun getItemCount(): Int = items.size
}

package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ListUpdatable
import app.ui.binding.ItemOptionBinding
import app.util.LiveDataFactory
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A list of choices drawn as option rows (icon, title, subtitle, a tick on the chosen row).
 * Subclasses say how an item reads in [title], [subtitle] and [icon]; a tap on a row is sent as
 * its position on [itemClickEvent], and [update] marks a row as the chosen one.
 */
open class OptionListAdapter : RecyclerView.Adapter<OptionListAdapter.Holder>(), ListUpdatable {

    protected val items = ArrayList<Any?>()

    /** The chosen row, or -1 when none is. */
    var selectedIndex = -1
        private set

    val itemClickEvent: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** Shows [list] in place of the rows shown so far. */
    open fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
        if (selectedIndex >= items.size) selectedIndex = -1
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun update(index: Int) {
        val previous = selectedIndex
        selectedIndex = index
        if (previous in items.indices) notifyItemChanged(previous)
        if (index in items.indices) notifyItemChanged(index)
    }

    open fun title(item: Any?): CharSequence? = item?.toString()

    open fun subtitle(item: Any?): CharSequence? = null

    /** A drawable resource id, an image URL, or null for no icon. */
    open fun icon(item: Any?): Any? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.titleText.text = title(item)
        val sub = subtitle(item)
        binding.subtitleText.text = sub
        binding.subtitleText.visibility = if (sub.isNullOrEmpty()) View.GONE else View.VISIBLE
        when (val image = icon(item)) {
            is Int -> {
                binding.iconImage.visibility = View.VISIBLE
                binding.iconImage.setImageResource(image)
            }
            is String -> {
                binding.iconImage.visibility = View.VISIBLE
                Glide.with(binding.iconImage).load(image).into(binding.iconImage)
            }
            else -> binding.iconImage.visibility = View.GONE
        }
        binding.checkImage.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        binding.root.isSelected = position == selectedIndex
        binding.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) itemClickEvent.onNext(current)
        }
    }

    class Holder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)
}

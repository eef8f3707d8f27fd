package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.LotteryPool

/**
 * The keys of the provider keyboard (one per lottery pool code) and the keyboard's state: whether
 * the key panel is open, and which page (pools, numbers, extra) is chosen. The keyboard view
 * redraws itself through [onStateChanged] when [updateState] or [refreshKeyboard] runs.
 */
class PoolKeyboardAdapter : ListAdapter<LotteryPool, RecyclerView.ViewHolder>(DIFF) {

    /** The position of a tapped key. */
    val itemClicks = LiveDataFactory.createEvent<Int>()

    val panelExpanded = LiveDataFactory.create(true)
    val panelCollapsed = LiveDataFactory.create(false)
    val arrowCollapsed = LiveDataFactory.create(false)

    val primarySelected = LiveDataFactory.create(true)
    val secondarySelected = LiveDataFactory.create(false)
    val extraSelected = LiveDataFactory.create(false)

    var onStateChanged: (() -> Unit)? = null

    /** The panel flags changed. */
    fun updateState() {
        onStateChanged?.invoke()
    }

    /** The page flags changed. */
    fun refreshKeyboard() {
        onStateChanged?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pool_key, parent, false)
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(itemClicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.code.orEmpty()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LotteryPool>() {
            override fun areItemsTheSame(oldItem: LotteryPool, newItem: LotteryPool) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: LotteryPool, newItem: LotteryPool) = oldItem == newItem
        }
    }
}

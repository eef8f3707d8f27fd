/*
 * Draws each pool of a provider group as a chip showing its game code, coloured by the pool's own
 * isSelected flag, and reports taps as positions. Rows come from the base holder's items. Each
 * click listener is set once, when its holder is made, and reads the holder's live position
 * through b() at tap time. A moved row therefore reports where it sits now, and a detached row
 * reports nothing.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.base.ListAdapterHolder
import com.evneren.amg4d.R
import com.evneren.amg4d.base.PoolProviderModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The pools of one provider group (game code and draw time), chosen ones highlighted. A tap
 * reports the pool's position in [poolClickEvent].
 */
class PoolProviderAdapter : ListAdapterHolder<PoolProviderModel>() {

    /**
     * A PublishSubject does not replay, so a subscriber sees only the taps made after it
     * subscribes.
     */
    private val clicks = PublishSubject.create<Int>()

    val poolClickEvent: Observable<Int> get() = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pool_chip, parent, false)
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pool = items[position]
        val text = holder.itemView as TextView
        text.text = pool?.gameCode.orEmpty()
        // Comparing with true makes a null pool or a null flag count as not selected, so such a
        // row gets the plain colours.
        val selected = pool?.isSelected == true
        text.setBackgroundColor(ContextCompat.getColor(text.context, if (selected) R.color.digit_selected_background else R.color.digit_background))
        text.setTextColor(ContextCompat.getColor(text.context, if (selected) R.color.digit_selected_text else R.color.digit_text))
    }
}

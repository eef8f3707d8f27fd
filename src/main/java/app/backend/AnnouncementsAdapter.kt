/*
 * Shows the titles row above the announcement pages and reports taps as page positions. A tap goes
 * into the private clicks subject; the popup fragment subscribes to pageClickEvent and moves the
 * pager to that position. Paging the other way, AnnouncementPageListener writes the shown page
 * into selectedPosition, which onBindViewHolder compares to colour the highlighted title.
 */
package app.backend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.base.ListAdapterHolder
import app.ext.jsonText
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.Announcements
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The titles of the announcement popup, the shown one highlighted; a tap reports its page. */
class AnnouncementsAdapter : ListAdapterHolder<Announcements>() {

    /**
     * Taps are pushed here only from inside the adapter; outside code sees them through
     * pageClickEvent.
     */
    private val clicks = PublishSubject.create<Int>()

    val pageClickEvent: Observable<Int> get() = clicks

    /** Shows [list] in place of the current titles. */
    fun updateItems(list: List<*>?) = setItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_announcement_title, parent, false)
        // The listener is set once per holder, not per bind, and reads the position when tapped;
        // NO_POSITION is dropped.
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        val context = text.context
        // A missing title falls back to a numbered label filled with position + 1, so the first
        // item gets 1.
        text.text = items[position].jsonText("title") ?: context.getString(R.string.announcement_format, position + 1)
        val selected = selectedPosition == position
        text.setTextColor(ContextCompat.getColor(context, if (selected) R.color.digit_selected_background else R.color.text_amount_zero))
    }
}

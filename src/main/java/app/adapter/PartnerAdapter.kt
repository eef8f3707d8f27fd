package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ListAdapterHolder
import app.ext.jsonText
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.Partnership
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The partner sites of the partnership dialog; a tap reports the partner's index. */
class PartnerAdapter : ListAdapterHolder<Partnership>() {

    private val clicks = PublishSubject.create<Int>()

    /** The index of the tapped partner. */
    val partnerClickEvent: Observable<Int> get() = clicks

    /** Shows [list] in place of the current partners. */
    fun updateList(list: List<*>?) = setItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_partner, parent, false)
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.partnerNameText).text = item.jsonText("name") ?: item.jsonText("link_url").orEmpty()
    }
}

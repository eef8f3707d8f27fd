/*
 * Draws each HomeMenuModel as a row with a title and an icon taken from resource ids, and reports
 * taps as the entry index. The click listener is set once per holder and reads the live position
 * through b(). It does not depend on the bound item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ListAdapterHolder
import com.evneren.amg4d.R
import com.evneren.amg4d.module.home.model.HomeMenuModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The home game menu (Digit 1/2/3, orders, results, referral); a tap reports the entry index. */
class RightAdapter : ListAdapterHolder<HomeMenuModel>() {

    private val clicks = PublishSubject.create<Int>()

    /** The index of the tapped menu entry. */
    val itemClickEvent: Observable<Int> get() = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_menu, parent, false)
        return ItemPositionHolder(view).also { holder ->
            view.setOnClickListener { holder.b().takeIf { it != RecyclerView.NO_POSITION }?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a null entry, binding stops here, so a recycled row keeps the title and icon of the
        // item it showed before.
        val item = items[position] ?: return
        val view: View = holder.itemView
        // setText with an Int looks the id up as a string resource, so titleRes must name an
        // existing string.
        view.findViewById<TextView>(R.id.menuTitleText).setText(item.titleRes)
        view.findViewById<ImageView>(R.id.menuIconImage).setImageResource(item.iconRes)
    }
}

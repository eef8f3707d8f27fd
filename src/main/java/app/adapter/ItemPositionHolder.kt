package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holder that reports its position in the adapter through [b]. */
open class ItemPositionHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The row's current position in its adapter, or NO_POSITION while it is detached. */
    fun b(): Int = bindingAdapterPosition
}

/*
 * Adds a bottom gap of spaceDp density-independent pixels under each list row except the last,
 * scaled to pixels on every call.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces list rows apart: [spaceDp] below every row but the last. */
class ListItemDecoration(private val spaceDp: Int = 8) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // NO_POSITION marks a view with no adapter position and gets no gap. Example: with 3
        // items, last is 2, so positions 0 and 1 get a gap; at density 2.625 the default 8 gives
        // 21 px. With no items or no adapter, last is -1 and no row gets a gap.
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = (spaceDp * view.resources.displayMetrics.density).toInt()
        }
    }
}

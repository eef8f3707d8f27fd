package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observer

/**
 * Asks for the next page of a list: when a downward scroll shows the last row of [adapter],
 * [loadMore] receives Unit. The receiver decides whether there is a next page to load.
 */
class PagingScrollListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val loadMore: Observer<Unit>,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = adapter.itemCount
        if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) loadMore.onNext(Unit)
    }
}

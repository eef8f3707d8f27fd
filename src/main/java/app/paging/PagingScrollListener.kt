package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseCustomAdapter
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks for the next page ([loadMore]) when the list is scrolled down to its last row while no
 * page is on its way.
 */
class PagingScrollListener(private val adapter: BaseCustomAdapter<*>, private val loadMore: PublishSubject<Unit>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || adapter.isLoading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) loadMore.onNext(Unit)
    }
}

/*
 * Shows a paged history list for the type named in the arguments. The left half of the
 * PaymentPanelBinding holds from/to date cards and reset and search buttons, and the right half
 * holds the list. onCreate stores the type in typeFilter. onViewCreated then builds a
 * HistorySearch adapter for that type, attaches it with a paging scroll listener, and routes the
 * subjects, the adapter's item events and the clicks into HistoryViewModel before observing its
 * outputs. Reloads go through pageRefresh, both from pull to refresh and from
 * setMenuVisibility(true).
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.HistorySearch
import app.base.BaseBindingFragment
import app.base.BaseCustomAdapter
import app.dispatch.InputCommitDispatcher
import app.dispatch3.ActionDispatcher
import app.ui.callbacks.ResultDispatcher
import app.list.PagingScrollListener
import app.ui.binding.PaymentPanelBinding
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import app.util.formatDate
import app.util.throttleClicks
import app.wallet.HistoryClickListener
import app.wallet.HistoryEventObserver
import app.wallet.HistoryValueObserver
import app.wallet.HistoryViewModel
import com.evneren.amg4d.server.response.HistoryData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseBindingFragment<PaymentPanelBinding>() {

    val viewModel: HistoryViewModel by viewModel()
    /**
     * Holds the type from the "STRING" argument; without that argument it never gets a value, and
     * the default adapter with an empty search is kept.
     */
    val typeFilter: BehaviorSubject<String> = LiveDataFactory.create()
    /**
     * Starts with an empty search so its value is never null; the non-null assertion in
     * onViewCreated relies on this.
     */
    val historyItems: BehaviorSubject<HistorySearch> = LiveDataFactory.create(HistorySearch(""))
    val dateSelection: BehaviorSubject<String> = LiveDataFactory.create()
    val statusFilter: BehaviorSubject<String> = LiveDataFactory.create()

    /** The picked from date under the name the from-date picker's listener gives it. */
    @JvmField
    val selectedDate: BehaviorSubject<String> = dateSelection

    /** Holds a Unit once the page is shown (or pulled to refresh), so a late observer still reloads. */
    val pageRefresh: BehaviorSubject<Unit> = LiveDataFactory.create()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PaymentPanelBinding {
        return PaymentPanelBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.getString("STRING")?.let {
            typeFilter.onNext(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentLeft = binding.leftBinding
        // Must run before the adapter is attached below, which reads its value and so gets the
        // search built for this type.
        typeFilter.value?.let {
            historyItems.onNext(HistorySearch(it))
        }
        binding.rightBinding.itemList.apply {
            // The same adapter instance is passed to the scroll listener below; the cast expects
            // HistorySearch to be a BaseCustomAdapter of HistoryData.
            adapter = historyItems.value
            addOnScrollListener(
                PagingScrollListener(historyItems.value as BaseCustomAdapter<HistoryData?>, refreshSubject)
            )
        }
        // Order and hit histories are limited to today's date
        if (typeFilter.value == "order" || typeFilter.value == "hit") {
            // Integer division gives whole seconds, e.g. 1,700,000,000,123 ms becomes
            // 1,700,000,000 s, which formatDate renders with the yyyy-MM-dd pattern.
            val unixTime = System.currentTimeMillis() / 1000
            // Both dates show the same day and the picker icons are hidden, yet clicks on the date
            // cards are still observed below.
            contentLeft.fromDateIconView.visibility = View.GONE
            contentLeft.fromDateTextView.text = formatDate(unixTime, "yyyy-MM-dd")
            contentLeft.toDateIconView.visibility = View.GONE
            contentLeft.toDateTextView.text = formatDate(unixTime, "yyyy-MM-dd")
        }
        // Pull to refresh feeds the same subject as setMenuVisibility, so both paths reach the
        // view model through one observer.
        binding.rightBinding.rootView.setOnRefreshListener { pageRefresh.onNext(Unit) }
        setupViewModel(viewModel)

        viewModel.apply {
            val content = binding.leftBinding
            lifecycleSubject.onNext(viewLifecycle())
            observe(typeFilter, HistoryEventObserver(this, 0))
            observe(pageRefresh, HistoryClickListener(this, 2))
            observe(filterChanges, HistoryEventObserver(this, 3))
            observe(loadMore, HistoryValueObserver(this, 4))
            observe(clearFilters, HistoryClickListener(this, 3))
            observe(refreshSubject, HistoryEventObserver(this, 4))
            // itemEvents is read from whichever adapter is current here, which is the one attached
            // to the list above, so item events come from the visible list.
            observe(historyItems.value!!.itemEvents, HistoryValueObserver(this, 0))
            // The date cards and reset button pass a 0 ms window, while the search button uses 250
            // ms.
            observe(content.fromDateCardView.throttleClicks(0L), HistoryClickListener(this, 0))
            observe(content.toDateCardView.throttleClicks(0L), HistoryEventObserver(this, 1))
            observe(statusFilter, HistoryValueObserver(this, 1))
            observe(dateSelection, HistoryValueObserver(this, 2))
            observe(content.resetButton.throttleClicks(0L), HistoryClickListener(this, 1))
            observe(content.searchButton.throttleClicks(250L), HistoryEventObserver(this, 2))
            observe(eventHub.updates, HistoryValueObserver(this, 3))
        }
        observeViewModel()
    }

    /**
     * Only becoming visible requests a reload; hiding the fragment emits nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            pageRefresh.onNext(Unit)
        }
    }

    /**
     * Observes the view model's outputs; called last in onViewCreated so every input is wired
     * before an output can arrive.
     */
    private fun observeViewModel() {
        val content = binding
        observe(viewModel.fromDatePicker, HistoryActionObserver(this, 0))
        observe(viewModel.fromDateChanged, HistoryStateObserver(this, 0))
        observe(viewModel.canLoadMore, ActionDispatcher(this, 5))
        observe(viewModel.historyList, HistoryViewObserver(content, this))
        observe(viewModel.clearDatesEvent, InputCommitDispatcher(content, 11))
        observe(viewModel.hideKeyboardEvent, ActionDispatcher(content, 6))

        // outContent is the same whole PaymentPanelBinding as content, not the left half used in
        // onViewCreated.
        val outContent = binding
        observe(viewModel.toDatePicker, HistoryActionObserver(this, 1))
        observe(viewModel.toDateChanged, HistoryStateObserver(this, 1))
        observe(viewModel.emptyState, HistoryStateObserver(this, 2))
        observe(viewModel.pagingState, HistoryViewObserver(this, outContent))
        observe(viewModel.cancelRequest, HistoryActionObserver(this, 2))
    }

}

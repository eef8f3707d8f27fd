/*
 * Shows a searchable, paged list of referral users, built from a SearchBarBinding that nests a
 * RefreshListBinding. onViewCreated attaches the ReferralNameAdapter and adds a paging scroll
 * listener that feeds loadMoreEvent. It then binds a ReferralListViewModel that Koin injects.
 * Visibility, refresh, retry, resume, item-click, paging, search-text and search-click streams go
 * to FilterEventHandler, ListEventHandler or SearchEventHandler, chosen by case number. The view
 * model's outputs come back through ResultConsumer and the dispatchers.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.adapter.ReferralNameAdapter
import app.base.BaseBindingFragment
import app.base.BaseCustomAdapter
import app.dispatch.ActionEventConsumer
import app.dispatch.UiEventDispatcher
import app.handlers.FilterEventHandler
import app.handlers.ListEventHandler
import app.handlers.ReferralListViewModel
import app.handlers.SearchEventHandler
import app.paging.PagingScrollListener
import app.inputs.BindingInputHandler as TaskHelper
import app.ui.binding.RefreshListBinding
import app.ui.binding.SearchBarBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.common.view.CustomSearchEditText
import com.evneren.amg4d.server.response.ReferralUser
import com.jakewharton.rxbinding4.widget.textChanges
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralListFragment2 : BaseBindingFragment<SearchBarBinding>() {

    /**
     * Unlike the other pages, missingId for the search view is assigned only after its lookup
     * fails. The content child is passed to RefreshListBinding.bind before the search view is
     * looked up.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBarBinding {
        val view = inflater.inflate(2131427450, container, false)
        var missingId = 2131231304
        val contentView: View? = ViewBindings.findChildViewById(view, 2131231304)
        if (contentView != null) {
            val contentBinding = RefreshListBinding.bind(contentView)
            val searchView: CustomSearchEditText? = ViewBindings.findChildViewById(view, 2131231569)
            if (searchView != null) {
                return SearchBarBinding(view as LinearLayout, contentBinding, searchView)
            }
            missingId = 2131231569
        }
        // Reached when either child is null; missingId still holds the content ID unless the
        // search view was the one missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private val viewModel: ReferralListViewModel by viewModel()
    /**
     * Public because ResultConsumer case 1 reads it to set isLoading on the wrapped adapter.
     */
    val referralAdapter = LiveDataFactory.create(ReferralNameAdapter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemList = binding!!.contentBinding.itemList
        itemList.adapter = referralAdapter.value

        // The cast gives PagingScrollListener the adapter type it takes. The loadMoreEvent it
        // emits into is subscribed to FilterEventHandler case 2 in setupInput.
        val adapter = referralAdapter.value as BaseCustomAdapter<ReferralUser?>
        // Requests the next page when the list is scrolled to its end
        itemList.addOnScrollListener(PagingScrollListener(adapter, loadMoreEvent))
        bindViewModel(viewModel)
        binding!!.setupInput(viewModel)
        observeViewModel(viewModel)
    }

    private fun SearchBarBinding.setupInput(viewModel: ReferralListViewModel) {
        val input = TaskHelper(this@ReferralListFragment2, this)
        viewModel.rxLifecycle.onNext(getRxLifecycle())
        // Each handler class is reused across streams, and its case number picks the branch:
        // FilterEventHandler takes 0 to 3, ListEventHandler 0 to 2, SearchEventHandler 0 to 1.
        viewModel.subscribe(menuVisibleEvent, FilterEventHandler(viewModel, 0))
        viewModel.subscribe(refreshEvent, ListEventHandler(viewModel, 0))
        viewModel.subscribe(retryEvent, FilterEventHandler(viewModel, 1))
        viewModel.subscribe(resumeEvent, SearchEventHandler(viewModel, 0))
        viewModel.subscribe(referralAdapter.value!!.itemClickEvent, ListEventHandler(viewModel, 1))
        viewModel.subscribe(loadMoreEvent, FilterEventHandler(viewModel, 2))
        // RxBinding's textChanges emits the current text when subscribed and again after every
        // edit, so SearchEventHandler case 1 also sees a starting value.
        viewModel.subscribe(searchView.binding.searchEditText.textChanges(), SearchEventHandler(viewModel, 1))
        viewModel.subscribe(searchView.throttleClick, ListEventHandler(viewModel, 2))
        viewModel.subscribe(viewModel.eventManager.events, FilterEventHandler(viewModel, 3))
    }

    /**
     * showDetailEvent and pagingState both feed ResultConsumer. Case 0 opens the user dialog and
     * case 1 sets the loading flag, so they must emit ReferralUser and Boolean.
     */
    private fun observeViewModel(viewModel: ReferralListViewModel) {
        observe(viewModel.showDetailEvent, ResultConsumer(this@ReferralListFragment2, 0))
        observe(viewModel.errorResponse, ActionEventConsumer(this@ReferralListFragment2, 6))
        observe(viewModel.dateRangeRequest, UiEventDispatcher(this@ReferralListFragment2, 10))
        observe(viewModel.pagingState, ResultConsumer(this@ReferralListFragment2, 1))
    }


    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // A false value is ignored, so only showing the page triggers FilterEventHandler case 0.
        if (menuVisible) {
            menuVisibleEvent.onNext(Unit)
        }
    }

}

/*
 * Shows a paged, searchable list of referral users with a from/to date filter, driven by a
 * Koin-resolved view model. onViewCreated attaches the adapter and paging listener first, then
 * pushes the view state, then subscribes each screen input to the model. Each input is tagged with
 * an integer that its handler class uses to tell the inputs apart. Model outputs are then observed
 * by consumer classes that update the list, the date fields and the no-data flag, or that open
 * dialogs, pickers and screens.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ReferralUserAdapter
import app.callback.CallbackDispatcher
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.handlers.DownlineViewModel as CommissionPlanViewModel
import app.handlers.ViewModelAction
import app.handlers.ViewModelEventHandler
import app.handlers.ViewModelObserver
import app.listener.PagingScrollListener
import app.ui.binding.SearchListBinding2
import app.util.LiveDataFactory
import app.base.BaseBindingFragment
import com.evneren.amg4d.base.BaseCustomAdapter
import com.evneren.amg4d.server.response.ReferralUser
import com.jakewharton.rxbinding4.widget.textChanges
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ReferralListFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * NONE skips locking, so the first access must not race across threads. The only reads here
     * are in onViewCreated, which runs on the main thread.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CommissionPlanViewModel::class, viewModelStore, null, defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * Created with a default, so its value is non-null. The !! in onViewCreated relies on this.
     */
    val adapterSubject = LiveDataFactory.create(ReferralUserAdapter())
    /**
     * Gets an empty string when SearchFieldConsumer clears the date filter, and feeds the model
     * under action code 3.
     */
    val searchSubject = LiveDataFactory.create<String>()
    /**
     * Works like searchSubject, but feeds the model under action code 2.
     */
    val resetSubject = LiveDataFactory.create<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SearchListBinding2.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchBinding = binding!! as SearchListBinding2

        searchBinding.toolbarBinding.itemList.run {
            adapter = adapterSubject.value
            // Unchecked cast. The paging listener needs the adapter typed as a BaseCustomAdapter
            // of ReferralUser, and it reports to loadMoreSubject, which the model consumes below.
            val listAdapter = adapterSubject.value as BaseCustomAdapter<ReferralUser?>
            addOnScrollListener(PagingScrollListener(listAdapter, loadMoreSubject))
        }

        initViewModel(viewModel.value)

        // Inputs from the screen to the view model
        val model = viewModel.value
        // The view state is pushed before any input is subscribed, so the model already has it
        // when the first input arrives.
        model.viewStateSubject.onNext(getViewState())
        model.subscribe(menuVisibleSubject, ViewModelAction(model, 0))
        model.subscribe(refreshSubject, ViewModelAction(model, 5))
        model.subscribe(retrySubject, ViewModelEventHandler(model, 4))
        model.subscribe(resumeSubject, ViewModelObserver(model, 4))
        // Clicks on the add-member layout get a throttle window of 500L, the largest in this
        // method. The date cards and reset button use 0L, and the search button uses 250L.
        model.subscribe(LiveDataFactory.throttleClick(searchBinding.addMemberLayout, 500L), ViewModelEventHandler(model, 0))
        model.subscribe(adapterSubject.value!!.itemClickSubject, ViewModelObserver(model, 0))
        model.subscribe(loadMoreSubject, ViewModelAction(model, 1))
        val filterBinding = searchBinding.dateFilterLayout
        model.subscribe(LiveDataFactory.throttleClick(filterBinding.fromDateCardView, 0L), ViewModelEventHandler(model, 1))
        model.subscribe(LiveDataFactory.throttleClick(filterBinding.toDateCardView, 0L), ViewModelObserver(model, 1))
        model.subscribe(resetSubject, ViewModelAction(model, 2))
        model.subscribe(searchSubject, ViewModelAction(model, 3))
        model.subscribe(LiveDataFactory.throttleClick(filterBinding.resetButton, 0L), ViewModelEventHandler(model, 2))
        model.subscribe(LiveDataFactory.throttleClick(filterBinding.searchButton, 250L), ViewModelObserver(model, 2))
        val customSearchEditText = searchBinding.customSearchEditText
        model.subscribe(customSearchEditText.binding.searchEditText.textChanges(), ViewModelAction(model, 4))
        model.subscribe(customSearchEditText.throttleClick, ViewModelEventHandler(model, 3))
        model.subscribe(model.eventManager.events, ViewModelObserver(model, 3))

        // Outputs from the view model to the screen
        observe(model.referralListSubject, ActionEventConsumer(this, 5))
        observe(model.appendReferralListSubject, InputCommitDispatcher(this, 2))
        // Values must be Booleans, since type 2 falls to the Boolean cast in
        // ReferralFragmentConsumer.
        observe(model.noDataSubject, ReferralFragmentConsumer(this, 2))
        // The (binding, fragment) order clears the date filter. That pushes empty strings into
        // searchSubject and resetSubject, which re-enter the model through the subscriptions
        // above.
        observe(model.resetDateSubject, SearchFieldConsumer(searchBinding, this))
        observe(model.fromDateSubject, InputCommitDispatcher(searchBinding, 7))
        observe(model.toDateSubject, UiEventDispatcher(searchBinding, 7))
        // Values must be ReferralUser objects, or the consumer's cast throws.
        observe(model.showReferralDetailSubject, ReferralFragmentConsumer(this, 0))
        // The (fragment, binding) order selects the from-date picker branch. Values must be Strings.
        observe(model.showMessageSubject, SearchFieldConsumer(this, searchBinding))
        observe(model.showDatePickerSubject, CallbackDispatcher(4, this, searchBinding))
        observe(model.openAddMemberSubject, ReferralFragmentConsumer(this, 1))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only calls with true emit, so hiding the fragment sends nothing to the model.
        if (menuVisible) {
            menuVisibleSubject.onNext(Unit)
        }
    }

}

/*
 * Lists bonus commissions under a card of date-range filter controls, driven by
 * BonusCommissionViewModel. onViewCreated attaches the adapter held in adapterState, with a
 * PagingScrollListener feeding pagingEvent. It then passes the view model its Input streams:
 * refresh, paging, the filter buttons, the date cards, the two date states and the adapter's
 * actionEvent. Its outputs are observed in two groups. Result lists reach the adapter through
 * CommissionConsumer type 0, and a single commission opens the detail sheet through type 1. Each
 * time the menu becomes visible, refreshEvent fires.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.adapter.BonusCommissionAdapter
import app.callback.CallbackDispatcher
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.handlers.BonusCommissionViewModel
import app.ui.PagingScrollListener
import app.ui.callbacks.MultiActionListener
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseCustomAdapter
import com.evneren.amg4d.base.BaseListFragment
import com.evneren.amg4d.server.response.BonusCommission
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.CardButtonsBinding
import app.ui.binding.NestedBinding
import app.ui.binding.RefreshListBinding

class BonusCommissionListFragment : BaseListFragment<NestedBinding>() {

    private val viewModel: BonusCommissionViewModel by viewModel()

    /**
     * Created holding one BonusCommissionAdapter, so the value reads below, including the !! in
     * getBindEvent, find that adapter.
     */
    val adapterState = LiveDataFactory.create<BonusCommissionAdapter>(BonusCommissionAdapter())

    /**
     * Date filter values handed to the view model as its from-date and to-date inputs.
     */
    val fromDateState = LiveDataFactory.create<String>()
    val toDateState = LiveDataFactory.create<String>()

    /** The adapter under the names the shared dispatchers read it. */
    val adapterSubject get() = adapterState
    /**
     * Returns the same state object as adapterSubject, not a copy.
     */
    val adapter get() = adapterState

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NestedBinding {
        val view = inflater.inflate(R.layout.content_list_card_filter, container, false)
        // Starts as the filter card id and changes to the refresh content id only when the card
        // was found and the refresh lookup failed. The message therefore names whichever lookup
        // failed first.
        var missingId = R.id.cardFilter
        val cardFilterView = ViewBindings.findChildViewById<View>(view, R.id.cardFilter)
        if (cardFilterView != null) {
            val cardButtonsBinding = CardButtonsBinding.bind(cardFilterView)
            val refreshView = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshContent)
            if (refreshView != null) {
                val refreshBinding = RefreshListBinding.bind(refreshView)

                return NestedBinding(
                    view as LinearLayout,
                    cardButtonsBinding,
                    refreshBinding
                )
            }
            missingId = R.id.swipeRefreshContent
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done before the view model is wired; the PagingScrollListener is given the same
        // pagingEvent that getStartPagingEvent later returns.
        binding!!.contentBinding.itemList.apply {
            adapter = adapterState.value
            addOnScrollListener(
                PagingScrollListener(adapterState.value as BaseCustomAdapter<BonusCommission?>, pagingEvent)
            )
        }
        observeFramework(viewModel)
        binding!!.setupCardButtonsInputs(viewModel)
        binding!!.UiBindingStage()
        binding!!.UiBindingStage_()
    }

    fun NestedBinding.setupCardButtonsInputs(viewModel: BonusCommissionViewModel) {
        // Streams the view model subscribes to, in the order it reads them
        viewModel.setupInput(object : BonusCommissionViewModel.Input {
            override fun getUiContext() = this@BonusCommissionListFragment.getUiContext()
            override fun getRefreshEvent() = refreshEvent
            override fun getBindEvent() = adapterState.value!!.actionEvent
            override fun getSearchInEvent() = searchEvent
            override fun getResetFilterEvent() = resetEvent
            override fun getClearFilterEvent() = clearEvent
            override fun getStartPagingEvent() = pagingEvent
            override fun getShowCalendarEvent() = LiveDataFactory.clicks(innerBinding.fromDateCardView, 0L)
            override fun getShowCalendarSecondEvent() = LiveDataFactory.clicks(innerBinding.toDateCardView, 0L)
            override fun getFromDateEvent() = fromDateState
            override fun getToDateEvent() = toDateState
            // The search button's clicks stream gets 250 as its second argument, where the date
            // cards and the reset button get 0.
            override fun getResetButtonEvent() = LiveDataFactory.clicks(innerBinding.resetButton, 0L)
            override fun getSearchFilterEvent() = LiveDataFactory.clicks(innerBinding.searchButton, 250L)
        })
    }

    private fun NestedBinding.UiBindingStage() {
        viewModel.run {
            // Type 0 submits the received list to the adapter; the type 1 observer in
            // UiBindingStage_ opens the detail sheet for one commission.
            observe(playerWalletHomeGetSuccess, CommissionConsumer(this@BonusCommissionListFragment, 0))
            observe(triggerUpResetFilterText, InputCommitDispatcher(this@BonusCommissionListFragment, 6))
            observe(toDateEvent, UiEventDispatcher(this@BonusCommissionListFragment, 4))
            observe(bindAffiliateCategory, MultiActionListener(2, this@UiBindingStage, this@BonusCommissionListFragment))
            observe(triggerUpFromDateText, InputCommitDispatcher(this@UiBindingStage, 3))
            observe(fromDateEvent, UiEventDispatcher(this@UiBindingStage, 5))
        }
    }

    private fun NestedBinding.UiBindingStage_() {
        viewModel.run {
            observe(playerWalletHomeGetSuccessSecond, CommissionConsumer(this@BonusCommissionListFragment, 1))
            observe(searchFilterEvent, CallbackDispatcher(3, this@BonusCommissionListFragment, this@UiBindingStage_))
            observe(startPagingEvent, ResultDispatcher(2, this@BonusCommissionListFragment, this@UiBindingStage_))
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the change to visible emits; hiding the menu sends nothing.
        if (menuVisible) {
            refreshEvent.onNext(Unit)
        }
    }
}

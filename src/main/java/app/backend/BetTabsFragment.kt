/*
 * Connects a two-list screen to a HomeViewModel supplied by Koin. Lifecycle events, item clicks
 * from both adapters and refresh notifications go into the view model through input. Each view
 * model stream goes through output to a consumer built with either the binding or this fragment.
 * The integer given to each consumer picks what it does: NavigationAction, for instance, maps 0, 1
 * and 2 to the product dialog, BetOneActivity and the order history. All wiring happens in
 * onViewCreated, after which createEvent is emitted.
 */
package app.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.LeftAdapter
import app.adapter.RightAdapter
import app.base.BaseBindingFragment
import app.dispatch.ActionEventConsumer
import app.home.HomeActionConsumer
import app.home.HomeEventConsumer
import app.home.HomeViewModel
import app.ui.binding.TabbedListBinding2 as TabbedListBinding
import app.ui.callbacks.MultiActionListener
import app.ui.listeners.BindingActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetTabsFragment : BaseBindingFragment<TabbedListBinding>() {
    val viewModel: HomeViewModel by viewModel()
    val leftAdapter = LeftAdapter()
    val rightAdapter = RightAdapter()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TabbedListBinding =
        TabbedListBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws a NullPointerException if the binding is not set. It is read here, after
        // super.onViewCreated has run.
        val tabsBinding = binding!!
        tabsBinding.headerText.isSelected = true
        tabsBinding.firstList.adapter = leftAdapter
        tabsBinding.secondList.adapter = rightAdapter
        bindViewModel(viewModel)
        with(viewModel) {
            // Inside this block `this` is the view model, so every consumer built below receives
            // the view model rather than the fragment.
            hostEvents.onNext(hostReference())
            input(createEvent, HomeEventConsumer(this, 0))
            // Start, resume and pause are merged into one stream, so a single consumer sees all
            // three.
            input(startEvent.mergeWith(resumeEvent).mergeWith(pauseEvent), HomeActionConsumer(this, 0))
            input(rightAdapter.itemClickEvent, ActionEventConsumer(this, 24))
            input(leftAdapter.itemClickEvent, HomeActionConsumer(this, 2))
            input(refreshNotifier.updates, HomeActionConsumer(this, 1))
        }
        output(viewModel.listState, ActionEventConsumer(tabsBinding, 20))
        output(viewModel.lotteryResult, MultiActionListener(11, tabsBinding, this))
        output(viewModel.pageState, FragmentActionConsumer(this, 1))
        output(viewModel.productState, BindingActionListener(11, tabsBinding, this))
        output(viewModel.emptyState, ViewStateConsumer(tabsBinding, 0))
        output(viewModel.productDialogEvent, NavigationAction(this, 0))
        output(viewModel.tabSelectEvent, FragmentEventConsumer(this, 1))
        output(viewModel.pageSelectEvent, FragmentActionConsumer(this, 2))
        output(viewModel.openBetOneEvent, NavigationAction(this, 1))
        output(viewModel.refreshEvent, FragmentEventConsumer(this, 2))
        output(viewModel.loadingEvent, FragmentActionConsumer(this, 3))
        output(viewModel.openHistoryEvent, NavigationAction(this, 2))
        output(viewModel.dialogEvent, FragmentEventConsumer(this, 3))
        output(viewModel.navigationEvent, FragmentActionConsumer(this, 4))
        output(viewModel.successEvent, FragmentActionConsumer(this, 0))
        // Emitted after every output except messageEvent is registered. messageEvent is only
        // subscribed after this call.
        createEvent.onNext(Unit)
        output(viewModel.messageEvent, FragmentEventConsumer(this, 0))
    }
}

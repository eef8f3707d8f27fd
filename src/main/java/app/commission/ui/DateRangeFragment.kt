/*
 * Builds a screen with a date filter above a list, shows the list as a two-column grid, and
 * connects the filter controls to a view model that it observes for results. The binding is made
 * by hand in inflateBinding. onViewCreated then sets up the grid and its adapter, and only after
 * that connects the view model. Clicks, text changes and lifecycle events are passed to the view
 * model through listen. The view model's list, date text, empty-state and date-picker streams are
 * passed back to observers that receive this fragment or its binding. Both wiring steps read
 * viewBinding with !!, so they must run after inflation.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.SummaryAdapter
import app.base.BaseBindingFragment
import app.handlers.DateRangeAction
import app.handlers.DateRangeCallback
import app.handlers.DateRangeClickListener
import app.handlers.DateRangeViewModel
import app.ui.binding.DateFilterBinding
import app.ui.binding.FragmentBinding
import app.ui.binding.ListBinding
import app.util.LiveDataFactory
import com.jakewharton.rxbinding4.widget.textChanges
import dialogs.DialogObserver
import observers.BindingStateObserver
import observers.BindingTextObserver
import observers.ViewObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import pickers.DatePickerObserver

class DateRangeFragment : BaseBindingFragment<ViewBinding>() {
    val viewModel by viewModel<DateRangeViewModel>()

    val adapter = LiveDataFactory.create(SummaryAdapter())

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(2131427458, container, false)
        // missingId starts at the filter's id and is changed only after the filter is found, so
        // the exception names whichever lookup failed: if the filter is absent the message names
        // the filter id, and if the filter is found but the list is absent it names the list id.
        var missingId = 2131231031
        val filterView = ViewBindings.findChildViewById<View>(view, 2131231031)
        if (filterView != null) {
            val filterBinding = DateFilterBinding.bind(filterView)
            val listView = ViewBindings.findChildViewById<View>(view, 2131231304)
            if (listView != null) {
                val listBinding = ListBinding.bind(listView)
                // The root view is cast to LinearLayout, so the inflated layout's root must be one
                // or this throws ClassCastException.
                return FragmentBinding(view as LinearLayout, filterBinding, listBinding)
            }
            missingId = 2131231304
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the change to visible sends an event; hiding the menu does nothing beyond the
        // superclass call.
        if (menuVisible) {
            visibleEvent.onNext(Unit)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = (viewBinding!! as FragmentBinding).transactionList.recyclerView
        // A span count of 2 puts list items side by side in two columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter.value

        attachViewModel(viewModel)
        bindViewModel()
        observe()
    }

    private fun bindViewModel() {
        val binding = viewBinding!! as FragmentBinding
        val vm = viewModel
        // The current screen state is sent before any listener is registered, so the view model
        // has it before the first event arrives.
        vm.screenStateEvent.onNext(screenState())
        vm.listen(visibleEvent, DateRangeCallback(vm, 0))
        vm.listen(startEvent, DateRangeAction(vm, 0))
        vm.listen(retryEvent, DateRangeCallback(vm, 1))
        val filter = binding.innerCommission
        vm.listen(LiveDataFactory.throttleClicks(filter.fromDateCardView, 0L), DateRangeClickListener(vm, 0))
        vm.listen(LiveDataFactory.throttleClicks(filter.toDateCardView, 0L), DateRangeAction(vm, 1))
        vm.listen(filter.toDateTextView.textChanges(), DateRangeCallback(vm, 2))
        vm.listen(filter.fromDateTextView.textChanges(), DateRangeClickListener(vm, 1))
        vm.listen(LiveDataFactory.throttleClicks(filter.resetButton, 0L), DateRangeAction(vm, 2))
        // The search button passes a throttle window of 250 where every other control passes 0.
        vm.listen(LiveDataFactory.throttleClicks(filter.searchButton, 250L), DateRangeCallback(vm, 3))
    }

    private fun observe() {
        val binding = viewBinding!! as FragmentBinding
        val vm = viewModel
        subscribe(vm.listItems, ViewObserver(this, 7))
        subscribe(vm.fromDateText, BindingTextObserver(binding, 11))
        subscribe(vm.toDateText, BindingStateObserver(binding, 13))
        subscribe(vm.emptyState, ViewObserver(binding, 8))

        // These read the same binding and view model again and add the two date-picker
        // subscriptions on top of the ones above.
        val pickerBinding = viewBinding!! as FragmentBinding
        val pickerViewModel = viewModel
        subscribe(pickerViewModel.fromDatePickerEvent, DatePickerObserver(7, this, pickerBinding))
        subscribe(pickerViewModel.toDatePickerEvent, DialogObserver(4, this, pickerBinding))
    }
}

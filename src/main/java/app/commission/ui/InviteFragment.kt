/*
 * Shows a page whose views are bound by hand into ImageRowBinding and driven by a
 * CommissionPlanDetailViewModel that Koin injects. onViewCreated first sets the list adapter and
 * then binds the view model. setupInput then passes the Rx lifecycle and hands each input stream
 * to a handler through viewModel.subscribe: visibility, refresh, retry, throttled clicks, spinner
 * clicks and the view model's event manager. Last, observeViewModel pairs each view model output
 * with a dispatcher that acts on this fragment. The same handler class is reused for several
 * streams, and its case number picks the branch that handles each one.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CommRateAdapter
import app.base.BaseBindingFragment
import app.callback.CallbackDispatcher
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.handlers.AddPlanEventHandler
import app.handlers.CommissionPlanDetailViewModel
import app.handlers.PlanEventHandler
import app.handlers.ShareEventHandler
import app.inputs.BindingInputHandler
import app.ui.binding.ImageRowBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.common.view.CustomSpinnerEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFragment : BaseBindingFragment<ImageRowBinding>() {

    /**
     * Looks up the seven required children in a fixed order and returns the binding only when all
     * are found. missingId is set before each lookup, so a null result leaves it holding the ID of
     * the first absent view, and that ID is the one the exception reports.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImageRowBinding {
        val view = inflater.inflate(2131427448, container, false)
        var missingId = 2131230838
        val addPlanImage: ImageView? = ViewBindings.findChildViewById(view, 2131230838)
        if (addPlanImage != null) {
            missingId = 2131231011
            val copyButton: ImageView? = ViewBindings.findChildViewById(view, 2131231011)
            if (copyButton != null) {
                missingId = 2131231468
                val planSpinner: CustomSpinnerEditText? = ViewBindings.findChildViewById(view, 2131231468)
                if (planSpinner != null) {
                    missingId = 2131231506
                    val iconImageView: ImageView? = ViewBindings.findChildViewById(view, 2131231506)
                    if (iconImageView != null) {
                        missingId = 2131231518
                        val itemList: RecyclerView? = ViewBindings.findChildViewById(view, 2131231518)
                        if (itemList != null) {
                            missingId = 2131231522
                            val labelTextView: TextView? = ViewBindings.findChildViewById(view, 2131231522)
                            if (labelTextView != null) {
                                missingId = 2131231591
                                val shareImageView: ImageView? = ViewBindings.findChildViewById(view, 2131231591)
                                if (shareImageView != null) {
                                    return ImageRowBinding(
                                        view as RelativeLayout, addPlanImage, copyButton, planSpinner,
                                        iconImageView, itemList, labelTextView, shareImageView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Koin's viewModel delegate creates this lazily on first access, which here is in
     * onViewCreated, and scopes it to this fragment.
     */
    private val viewModel: CommissionPlanDetailViewModel by viewModel()
    /**
     * The adapter is wrapped by LiveDataFactory.create and read back through value when it is
     * attached to the list.
     */
    private val planAdapter = LiveDataFactory.create(CommRateAdapter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.itemList.adapter = planAdapter.value
        // Order matters: the view model is bound before setupInput passes the lifecycle and
        // subscribes streams, and outputs are observed last.
        bindViewModel(viewModel)
        binding!!.setupInput(viewModel)
        binding!!.observeViewModel(viewModel)
    }

    private fun ImageRowBinding.setupInput(viewModel: CommissionPlanDetailViewModel) {
        val input = BindingInputHandler(this@InviteFragment, this, 3)
        // The fragment's Rx lifecycle goes to the view model before any of the subscribe calls
        // below.
        viewModel.rxLifecycle.onNext(getRxLifecycle())
        // Case numbers pick the branch inside each shared handler. PlanEventHandler,
        // ShareEventHandler and AddPlanEventHandler each take case 0, then case 1 for a click;
        // PlanEventHandler and ShareEventHandler also take a case 2.
        viewModel.subscribe(menuVisibleEvent, PlanEventHandler(viewModel, 0))
        viewModel.subscribe(refreshEvent, ShareEventHandler(viewModel, 0))
        viewModel.subscribe(retryEvent, AddPlanEventHandler(viewModel, 0))
        // Clicks on each image pass through LiveDataFactory.throttleClicks with a 500 ms window
        // before they reach the handler.
        viewModel.subscribe(LiveDataFactory.throttleClicks(copyButton, 500L), PlanEventHandler(viewModel, 1))
        viewModel.subscribe(LiveDataFactory.throttleClicks(shareImageView, 500L), ShareEventHandler(viewModel, 1))
        viewModel.subscribe(LiveDataFactory.throttleClicks(addPlanImage, 500L), AddPlanEventHandler(viewModel, 1))
        viewModel.subscribe(planSpinner.throttleClick, PlanEventHandler(viewModel, 2))
        viewModel.subscribe(viewModel.eventManager.events, ShareEventHandler(viewModel, 2))
    }

    private fun ImageRowBinding.observeViewModel(viewModel: CommissionPlanDetailViewModel) {
        // InviteEventConsumer cases 0 and 1 receive the share URL and the copy data.
        // CallbackDispatcher case 5 gets both the binding and the fragment, so it can update views
        // from the plan detail.
        observe(viewModel.planDetail, CallbackDispatcher(5, this, this@InviteFragment))
        observe(viewModel.shareUrlData, InviteEventConsumer(this@InviteFragment, 0))
        observe(viewModel.toastMessage, InputCommitDispatcher(this@InviteFragment, 8))
        observe(viewModel.errorResponse, UiEventDispatcher(this@InviteFragment, 8))
        observe(viewModel.copyData, InviteEventConsumer(this@InviteFragment, 1))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only a true value emits, so hiding the page sends nothing to PlanEventHandler case 0.
        if (menuVisible) {
            menuVisibleEvent.onNext(Unit)
        }
    }

}

/*
 * Shows a referral page with copy and share buttons. Four required views are bound by hand into
 * ReferralBinding and driven from a LoadingViewModel that Koin injects. After the view model is
 * bound, setupInput passes the Rx lifecycle and subscribes the visibility event and throttled
 * clicks. observeViewModel then maps the toast, error and invite outputs to dispatchers that act
 * on this fragment and its binding.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.events.InputHandler
import app.handlers.LoadingViewModel
import app.handlers.ShareEventHandler
import app.ui.binding.ReferralBinding
import app.ui.callbacks.MultiActionListener
import app.util.LiveDataFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteLinkFragment : BaseBindingFragment<ReferralBinding>() {

    /**
     * missingId is updated before each lookup, so the first absent child is named in the
     * exception; all four must exist for a binding to be returned.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ReferralBinding {
        val view = inflater.inflate(2131427449, container, false)
        var missingId = 2131231011
        val copyButton: ImageView? = ViewBindings.findChildViewById(view, 2131231011)
        if (copyButton != null) {
            missingId = 2131231506
            val iconImageView: ImageView? = ViewBindings.findChildViewById(view, 2131231506)
            if (iconImageView != null) {
                missingId = 2131231522
                val labelTextView: TextView? = ViewBindings.findChildViewById(view, 2131231522)
                if (labelTextView != null) {
                    missingId = 2131231591
                    val shareImageView: ImageView? = ViewBindings.findChildViewById(view, 2131231591)
                    if (shareImageView != null) {
                        return ReferralBinding(
                            view as RelativeLayout, copyButton, iconImageView, labelTextView, shareImageView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Koin creates this lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: LoadingViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        binding!!.setupInput(viewModel)
        observeViewModel(viewModel)
    }

    private fun ReferralBinding.setupInput(viewModel: LoadingViewModel) {
        val input = InputHandler(this@InviteLinkFragment, this, 2)
        // The lifecycle goes in first, so the view model has it before the streams below are
        // subscribed.
        viewModel.rxLifecycle.onNext(getRxLifecycle())
        viewModel.subscribe(menuVisibleEvent, ActionEventConsumer(viewModel, 9))
        // Copy and share clicks use a 500 ms throttle window. The copy tap goes to
        // InputCommitDispatcher case 12, while the toast output below uses case 9 of the same
        // class.
        viewModel.subscribe(LiveDataFactory.throttleClicks(copyButton, 500L), InputCommitDispatcher(viewModel, 12))
        viewModel.subscribe(LiveDataFactory.throttleClicks(shareImageView, 500L), ShareEventHandler(viewModel, 3))
    }

    private fun observeViewModel(viewModel: LoadingViewModel) {
        observe(viewModel.toastMessage, InputCommitDispatcher(this@InviteLinkFragment, 9))
        observe(viewModel.errorResponse, UiEventDispatcher(this@InviteLinkFragment, 9))
        // binding!! is read when this line runs, so observeViewModel must be called after
        // inflation. MultiActionListener case 3 gets the invite data together with the binding it
        // fills.
        observe(viewModel.inviteData, MultiActionListener(3, binding!!, this@InviteLinkFragment))
    }

    /**
     * Emits only when the page becomes visible. That event feeds ActionEventConsumer case 9.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            menuVisibleEvent.onNext(Unit)
        }
    }

}

/*
 * Shows a form with three CustomSpinnerEditText fields and cancel and confirm buttons for one
 * AffiliateGroupModel, and hands all interaction to AffiliateGroupViewModel. onCreate copies the
 * model from the "OBJECT" argument into affiliateGroupState. onViewCreated passes the view model
 * its Input: that state, pendingDismiss, the spinner's throttleClick and both button click
 * streams. It then observes the view model's outputs through dispatchers bound either to the
 * binding or to the fragment, and only after that emits pendingDismiss once.
 */
package app.commission.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.handlers.AffiliateGroupViewModel
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import app.base.BaseFragment
import com.evneren.amg4d.common.view.CustomSpinnerEditText
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.FormSpinnerBinding

class AffiliateGroupFragment: BaseFragment<FormSpinnerBinding>() {

    private val viewModel: AffiliateGroupViewModel by viewModel()

    /**
     * Filled in onCreate from the "OBJECT" argument and left empty when no AffiliateGroupModel is
     * there; getAffiliateGroupEvent hands this same instance to the view model.
     */
    val affiliateGroupState = LiveDataFactory.create<AffiliateGroupModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FormSpinnerBinding {
        val view = inflater.inflate(2131427421, container, false)
        // Set to each id just before it is looked up, so the exception below names the view whose
        // lookup returned null. For example, if the confirm button is absent, missingId still
        // holds the confirm id and the three spinner fields are never looked up.
        var missingId = 2131230940
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131230940)
        if (cancelButton != null) {
            missingId = 2131230992
            val confirmButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131230992)
            if (confirmButton != null) {
                missingId = 2131231020
                val primarySpinnerEditText = ViewBindings.findChildViewById<CustomSpinnerEditText>(view, 2131231020)
                if (primarySpinnerEditText != null) {
                    missingId = 2131231395
                    val clickableSpinnerEditText =
                        ViewBindings.findChildViewById<CustomSpinnerEditText>(view, 2131231395)
                    if (clickableSpinnerEditText != null) {
                        missingId = 2131231761
                        val secondarySpinnerEditText =
                            ViewBindings.findChildViewById<CustomSpinnerEditText>(view, 2131231761)
                        if (secondarySpinnerEditText != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // fails here with a ClassCastException instead of the message below.
                            return FormSpinnerBinding(
                                view as LinearLayout,
                                cancelButton,
                                confirmButton,
                                primarySpinnerEditText,
                                clickableSpinnerEditText,
                                secondarySpinnerEditText
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // From API 33 the typed getParcelable is used; older releases use the untyped call and
            // a safe cast, so a value of another type yields null rather than an exception.
            val affiliateGroup = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("OBJECT", AffiliateGroupModel::class.java)
            } else {
                it.getParcelable<Parcelable>("OBJECT") as? AffiliateGroupModel
            }
            affiliateGroup?.let { affiliateGroupState.onNext(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFramework(viewModel)
        // The inputs are handed to the view model before any output is observed, and both steps
        // read views from the binding, so they run only once the view exists.
        binding!!.bindInput()
        binding!!.bindViewModelOutput()
        bindFragmentOutput()

        // Emitted last, once the view model already holds pendingDismiss as an input and every
        // output has an observer, so its reaction can reach the screen.
        pendingDismiss.onNext(Unit)

    }

    private fun FormSpinnerBinding.bindInput() {
        // Streams the view model subscribes to, in the order it reads them
        viewModel.setupInput(object : AffiliateGroupViewModel.Input {
            override fun getUiContext() = this@AffiliateGroupFragment.getUiContext()
            override fun getAffiliateGroupEvent() = affiliateGroupState
            override fun getPendingDismissEvent() = pendingDismiss
            override fun getSpinnerClickEvent() = clickableSpinnerEditText.throttleClick
            override fun getCancelEvent() = LiveDataFactory.clicks(cancelButton, 500L)
            override fun getConfirmEvent() = LiveDataFactory.clicks(confirmButton, 500L)
        })
    }

    private fun FormSpinnerBinding.bindViewModelOutput() {
        viewModel.run {
            // These dispatchers receive the binding, so they work on this form's views;
            // bindFragmentOutput passes the fragment itself instead.
            observe(uiEvent, UiEventDispatcher(this@bindViewModelOutput, 6))
            observe(actionEvent, ActionEventConsumer(this@bindViewModelOutput, 3))
            observe(inputCommitEvent, InputCommitDispatcher(this@bindViewModelOutput, 4))
            observe(resultEvent, ResultDispatcher(3, this@bindViewModelOutput, this@AffiliateGroupFragment))
        }
    }

    private fun bindFragmentOutput() {
        viewModel.run {
            observe(fragmentActionEvent, ActionEventConsumer(this@AffiliateGroupFragment, 4))
            observe(fragmentInputCommitEvent, InputCommitDispatcher(this@AffiliateGroupFragment, 5))
        }
    }
}

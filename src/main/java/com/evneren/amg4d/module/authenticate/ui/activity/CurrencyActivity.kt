/*
 * Shows a currency list screen whose RecyclerView is bound by hand and whose events flow through
 * CurrencyViewModel. onCreate feeds three inputs into the view model: screen start, list item
 * clicks and a back event. It then observes the list, selection, finish and message outputs to
 * update the screen. Emitting screenCreated is the last step, so every subscription is in place
 * before the view model gets its first event.
 */
package com.evneren.amg4d.module.authenticate.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.util.LiveDataFactory
import app.register.CurrencyViewModel
import app.ui.adapter.CurrencyListAdapter
import app.ui.binding.CurrencyActivityBinding
import app.ui.consumers.CurrencyConsumer
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrencyActivity : BaseListFragment() {

    companion object {
        const val defaultCode = 0
    }

    override fun isToolbarVisible(): Boolean = true
    private val viewModel by viewModel<CurrencyViewModel>()

    private val adapterLazy = LiveDataFactory.create(CurrencyListAdapter())
    private val backEvent = LiveDataFactory.createEvent<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427368, null, false)
        val layout = view as LinearLayout
        // A missing RecyclerView fails here, with its resource name in the message, instead of
        // failing later on a null dereference.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231518)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131231518)
            )
        val binding = CurrencyActivityBinding(layout, recyclerView)
        recyclerView.adapter = adapterLazy.getValue()
        setContentBinding(binding)
        initViewModel(viewModel)
        viewModel.activityLifecycle.onNext(activityLifecycle())
        viewModel.subscribe(screenCreated, UiEventDispatcher(viewModel, 17))
        viewModel.subscribe(adapterLazy.getValue()!!.itemClickEvent, ActionEventConsumer(viewModel, 16))
        viewModel.subscribe(backEvent, InputCommitDispatcher(viewModel, 20))
        // A confirmed currency change restarts the app, as a guest's choice does at once.
        observe(dialogConfirmed, ActionEventConsumer(this, 11))
        observe(viewModel.currencyList, CurrencyConsumer(this, 0))
        observe(viewModel.finishEvent, UiEventDispatcher(this, 15))
        // Messages go through the same consumer setup as the confirmed dialog events above.
        observe(viewModel.messageEvent, ActionEventConsumer(this, 11))
        observe(viewModel.selectedCurrency, CurrencyConsumer(this, 1))
        // This is emitted only after every subscribe and observe call, so the view model's start
        // handling cannot run before its outputs are being watched.
        screenCreated.onNext(Unit)
    }

    override fun getScreenTitle(): String = getString(R.string.text_currency)
}

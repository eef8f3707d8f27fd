/*
 * Shows a picker list. The SpinnerModel from the intent goes to SpinnerViewModel through
 * UiEventDispatcher 19, and the view model's title, items and selected position come back into the
 * toolbar and PickerAdapter. A row tap sends its position to the view model through
 * ActionEventConsumer 17, and finishEvent closes the screen.
 */
package com.evneren.amg4d.common.activity

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.UiEventDispatcher
import app.register.SpinnerViewModel
import app.ui.binding.PickerListBinding
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModel
import com.google.android.material.appbar.MaterialToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks one item of a list (a SpinnerModel under "OBJECT"); the choice goes back to the opener
 * as a SPINNER_SELECTION event and the picker closes.
 */
class SpinnerPickerActivity : BaseListFragment() {

    private val viewModel: SpinnerViewModel by viewModel()

    private val adapter = PickerAdapter()

    override fun getScreenTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PickerListBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter

        observe(viewModel.title) { findViewById<MaterialToolbar>(R.id.baseToolbar)?.title = it }
        observe(viewModel.items) { adapter.setItems(it) }
        // Setting selected redraws the whole list, so the check mark moves to the new row.
        observe(viewModel.selectedPosition) { adapter.selected = it }
        observe(viewModel.finishEvent) { finish() }
        viewModel.subscribe(adapter.positionClicks, ActionEventConsumer(viewModel, 17))

        // The model is read only after every output and the tap stream are hooked up. When the
        // extra is missing, nothing is passed to the view model.
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OBJECT", SpinnerModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OBJECT")
        }
        model?.let { UiEventDispatcher(viewModel, 19).accept(it) }
    }
}

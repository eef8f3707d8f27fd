/*
 * Lists the display font scales as indices into DisplayFontScale.scales and ticks the one the view
 * model reports as selected. A tap selects an index in FontSizeViewModel. The confirm button saves
 * it, and restartEvent goes to UiEventDispatcher 28.
 */
package com.evneren.amg4d.module.main.ui.activity

import android.os.Bundle
import app.adapter.FontSizeAdapter
import app.base.BaseListFragment
import app.dispatch.UiEventDispatcher
import app.settings.DisplayFontScale
import app.settings.viewmodel.FontSizeViewModel
import app.ui.binding.ListScreenBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Display font size: the text sizes on offer, the one in use ticked; saving another restarts the
 * app (UiEventDispatcher 28) so every screen takes it.
 */
class ChangeDisplayFontSizeActivity : BaseListFragment() {
    private val viewModel: FontSizeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ListScreenBinding.inflate(layoutInflater)
        binding.descriptionText.setText(R.string.font_size_description)
        val adapter = FontSizeAdapter(this)
        // The items are indices, not scales, so 3 scales give the items 0, 1 and 2.
        adapter.setItems(DisplayFontScale.scales.indices.toList())
        binding.recyclerView.adapter = adapter
        setContentBinding(binding)
        initViewModel(viewModel)

        // A tap only changes the view model's selection. The tick moves when selectedIndex is
        // emitted back and passed to adapter.update.
        viewModel.subscribe(adapter.itemClickEvent) { viewModel.select(it) }
        viewModel.subscribe(LiveDataFactory.clicks(binding.confirmButton, 500L)) { viewModel.save() }

        observe(viewModel.selectedIndex) { adapter.update(it) }
        observe(viewModel.restartEvent, UiEventDispatcher(this, 28))
        // This is emitted after all subscriptions are in place.
        screenCreated.onNext(Unit)
    }

    override fun getScreenTitle(): String = getString(R.string.setting_font_size)
}

package com.evneren.amg4d.module.main.ui.activity

import android.os.Bundle
import android.view.View
import app.adapter.AppIconAdapter
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.UiEventDispatcher
import app.settings.LauncherIcons
import app.settings.viewmodel.AppIconViewModel
import app.ui.binding.ListScreenBinding
import app.ui.callback.ActionCallback
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Custom app name and icon: the launcher entries the app can show itself as. A tapped entry is
 * ticked (ActionCallback 8), the user confirms the warning (ActionEventConsumer 27, whose positive
 * button fires dialogConfirmed), and UiEventDispatcher's last branch switches the launcher
 * entries.
 */
class CustomAppNameAndIconActivity : BaseListFragment() {
    private val viewModel: AppIconViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ListScreenBinding.inflate(layoutInflater)
        binding.descriptionText.setText(R.string.app_icon_description)
        binding.confirmButton.visibility = View.GONE
        val adapter = AppIconAdapter(this)
        adapter.setItems(LauncherIcons.components.indices.toList())
        binding.recyclerView.adapter = adapter
        setContentBinding(binding)
        initViewModel(viewModel)

        viewModel.subscribe(adapter.itemClickEvent, ActionCallback(viewModel, 8))
        viewModel.subscribe(dialogConfirmed) { viewModel.confirm() }

        observe(viewModel.selectedIndex) { adapter.update(it) }
        observe(viewModel.selectedIndexEvent, ActionEventConsumer(this, 27))
        // Any index past 28 is UiEventDispatcher's launcher branch.
        observe(viewModel.applyEvent, UiEventDispatcher(this, LAUNCHER_BRANCH))
        observe(viewModel.applyEvent) { showMessage(getString(R.string.app_icon_changed)) }
        screenCreated.onNext(Unit)
    }

    override fun getScreenTitle(): String = getString(R.string.setting_app_icon)

    companion object {
        const val LAUNCHER_BRANCH = 29
    }
}

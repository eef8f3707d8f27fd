/*
 * Lists the languages LanguageViewModel loads and ticks the current one. Tapping a row only ticks
 * it in the adapter. Confirming sends the ticked index to ActionCallback 7, and
 * languageChangedEvent then restarts the app from the splash screen. The adapter is held in a
 * BehaviorSubject and read once when the screen is built.
 */
package com.evneren.amg4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import app.adapter.LanguageAdapter
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.settings.viewmodel.LanguageViewModel
import app.ui.binding.ListScreenBinding
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Change language: the languages the server offers, the one in use ticked; confirming another
 * saves it and restarts the app so every screen and call uses it.
 */
class ChangeLanguageActivity : BaseListFragment() {
    private val viewModel: LanguageViewModel by viewModel()

    val languageAdapter: BehaviorSubject<LanguageAdapter> = LiveDataFactory.create(LanguageAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ListScreenBinding.inflate(layoutInflater)
        binding.descriptionText.setText(R.string.language_description)
        val adapter = languageAdapter.value!!
        binding.recyclerView.adapter = adapter
        setContentBinding(binding)
        initViewModel(viewModel)

        // loadLanguages runs when screenCreated fires at the end of onCreate, which is after every
        // observer below is attached.
        viewModel.subscribe(screenCreated) { viewModel.loadLanguages() }
        // A tap only ticks the row; the confirm button applies it (ActionCallback 7).
        observe(adapter.itemClickEvent) { adapter.update(it) }
        // Clicks are dropped while the adapter's selectedIndex is below zero. A ticked row 2 sends
        // 2 to the view model.
        viewModel.subscribe(
            LiveDataFactory.clicks(binding.confirmButton, 500L).filter { adapter.selectedIndex >= 0 }.map { adapter.selectedIndex },
            ActionCallback(viewModel, 7),
        )

        observe(viewModel.languageList, ActionEventConsumer(this, 26))
        // The view model's current index ticks the row when the list loads, and it can overwrite a
        // tap the user made before.
        observe(viewModel.currentIndex) { adapter.update(it) }
        observe(viewModel.languageChangedEvent) { restartApp() }
        screenCreated.onNext(Unit)
    }

    private fun restartApp() {
        val intent = Intent(this, CustomSplashScreenActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so the splash
        // screen starts a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun getScreenTitle(): String = getString(R.string.setting_language)
}

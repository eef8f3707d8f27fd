package com.evneren.amg4d.common.activity

import android.os.Build
import android.os.Bundle
import app.base.BaseListFragment
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.register.SpinnerProviderViewModel
import app.ui.binding.ActivitySpinnerProviderPickerBinding
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerProviderModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a provider group ("OBJECT": SpinnerProviderModel, one list of pools per group); the
 * chosen group's position goes back to the opener as a SPINNER_SELECTION event and the picker
 * closes.
 */
class SpinnerProviderPickerActivity : BaseListFragment() {

    val viewModel: SpinnerProviderViewModel by viewModel()

    lateinit var binding: ActivitySpinnerProviderPickerBinding

    /** A provider group header (its position) was tapped. */
    val providerClick = LiveDataFactory.createEvent<Int>()

    override fun getScreenTitle(): String = getString(R.string.provider_picker_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpinnerProviderPickerBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)

        observe(viewModel.title) { binding.titleText.text = it.ifEmpty { getScreenTitle() } }
        observe(viewModel.items, ResultDispatcher(20, binding, this))
        observe(providerClick, UiEventDispatcher(viewModel, 20))
        observe(viewModel.finishEvent) { finish() }
        // The choice is posted by the dispatcher above; the picker then closes.
        observe(providerClick) { finish() }

        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OBJECT", SpinnerProviderModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OBJECT")
        }
        model?.let { InputCommitDispatcher(viewModel, 22).accept(it) }
    }
}

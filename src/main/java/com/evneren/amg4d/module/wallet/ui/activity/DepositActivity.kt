package com.evneren.amg4d.module.wallet.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseListFragment
import app.deposit.DepositOption
import app.manager.EventType
import app.ui.binding.DepositBinding
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import app.wallet.DepositOptionsViewModel
import app.wallet.ui.CallbackAdapter
import com.evneren.amg4d.R
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Deposit: one tab per way to deposit (bank transfer with a receipt, each payment gateway, each
 * telco gateway), from the deposit master data. A finished deposit, or the history button, goes
 * on to the history (ActionCallback 15).
 */
class DepositActivity : BaseListFragment() {

    lateinit var binding: DepositBinding

    private val viewModel: DepositOptionsViewModel by viewModel()

    override fun getScreenTitle(): String = getString(R.string.deposit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DepositBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)
        viewModel.subscribe(screenCreated) { viewModel.loadOptions() }
        viewModel.subscribe(reloadEvent) { viewModel.loadOptions() }
        observe(viewModel.depositOptions) { showOptions(it) }
        observe(LiveDataFactory.clicks(binding.historyButton, 500L), ActionCallback(this, 15))
        observe(eventChannel.events.filter { it.type == EventType.DEPOSIT_FINISH }, ActionCallback(this, 15))
        screenCreated.onNext(Unit)
    }

    private fun showOptions(options: ArrayList<DepositOption>) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = options.size

            // A page that ViewPager2 destroyed is asked for again: each time a new fragment with the option's arguments.
            override fun createFragment(position: Int): Fragment {
                val option = options[position].fragment ?: return Fragment()
                return supportFragmentManager.fragmentFactory.instantiate(classLoader, option.javaClass.name)
                    .apply { arguments = option.arguments?.let(::Bundle) }
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackAdapter(this, binding, ArrayList<DepositOption?>(options))).attach()
    }
}

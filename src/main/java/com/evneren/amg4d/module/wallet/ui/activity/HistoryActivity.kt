/*
 * Turns the server's history master data into tab pages, each a HistoryFragment told its type
 * under "STRING". The OPEN_TYPE extra goes into the view model before loading, and dataMaster then
 * gives the tab to select. The status spinner does not talk to the pages; it posts
 * SPINNER_SELECTION events through eventChannel for them to pick up. Loading runs on screenCreated
 * and again on each reloadEvent.
 */
package com.evneren.amg4d.module.wallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseListFragment
import app.deposit.receipt.HistoryFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.manager.OpenType
import app.ui.binding.HistoryTabsBinding
import app.ui.callback.ActionCallback
import app.wallet.HistoryFilterViewModel
import app.wallet.HistoryViewModel
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.HistoryMasterDataCover
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * History: one tab per history type of the server's master data (a HistoryFragment each), opened
 * on the tab "OPEN_TYPE" names (withdraw orders, bet orders, transfers), with a status filter for
 * all tabs. ActionCallback 16 turns swiping between tabs on and off on app events.
 */
class HistoryActivity : BaseListFragment() {

    lateinit var binding: HistoryTabsBinding

    private val viewModel: HistoryFilterViewModel by viewModel()

    override fun getScreenTitle(): String = getString(R.string.history_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryTabsBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)
        @Suppress("DEPRECATION")
        OpenType.from(intent.getSerializableExtra("OPEN_TYPE"))?.let { viewModel.openType.onNext(it) }
        setupStatusFilter()
        viewModel.subscribe(screenCreated) { viewModel.loadMasterData() }
        viewModel.subscribe(reloadEvent) { viewModel.loadMasterData() }
        // Each master data emission replaces the pager adapter, so every page is rebuilt.
        observe(viewModel.masterData) { showTabs(it) }
        // A position with no page yet is ignored; for example, position 2 with two tabs does
        // nothing. The jump is made without animation.
        observe(viewModel.dataMaster) { position ->
            if (position < (binding.viewPager.adapter?.itemCount ?: 0)) binding.viewPager.setCurrentItem(position, false)
        }
        observe(eventChannel.events, ActionCallback(this, 16))
        screenCreated.onNext(Unit)
    }

    private fun showTabs(covers: ArrayList<HistoryMasterDataCover>) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = covers.size

            override fun createFragment(position: Int): Fragment = HistoryFragment().apply {
                val cover = covers[position]
                // The type is preferred, else the lowercased name, so name "Deposit" with no type
                // gives "deposit"; with both null the argument is null.
                arguments = bundleOf("STRING" to (cover.type ?: cover.name?.lowercase()))
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ActionCallback(covers, 0)).attach()
    }

    /** The chosen status goes to every history page as a SPINNER_SELECTION event. */
    private fun setupStatusFilter() {
        // The key and label arrays are matched by index; the label is shown and the key at that
        // index is sent.
        val keys = resources.getStringArray(R.array.history_status_keys)
        binding.statusSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.history_status_labels),
        )
        binding.statusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Starting at 0 means the spinner's first selection callback, for item 0, posts
            // nothing; only a change of status is posted.
            private var current = 0

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == current) return
                current = position
                // A position past the end of the key array sends an empty status.
                val intent = Intent().putExtra(HistoryViewModel.STATUS, keys.getOrNull(position).orEmpty())
                eventChannel.post(ActivityResultEvent(EventType.SPINNER_SELECTION, intent))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}

/*
 * Lists promotions on a list screen with its description and confirm button hidden. Once every
 * observer is attached, screenCreated fires and starts loadPromotions; the resulting promotionList
 * both fills the adapter through ActionEventConsumer and toggles the empty text, while item taps
 * become the tapped promotion's content.
 */
package com.evneren.amg4d.module.main.ui.activity

import android.os.Bundle
import android.view.View
import app.adapter.PromotionAdapter
import app.base.BaseListFragment
import app.content.PromotionViewModel
import app.dispatch.ActionEventConsumer
import app.ui.binding.ListScreenBinding
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.PromotionCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Promotions: the promotions on offer (ActionEventConsumer's last branch fills the list); a tapped
 * promotion shows its content in a message dialog (ActionCallback 1).
 */
class PromotionActivity : BaseListFragment() {
    private val viewModel: PromotionViewModel by viewModel()

    /**
     * LiveDataFactory.create seeds the subject with one adapter, which onCreate reads with !! and
     * attaches to the list.
     */
    val promotionAdapter: BehaviorSubject<PromotionAdapter> = LiveDataFactory.create(PromotionAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ListScreenBinding.inflate(layoutInflater)
        binding.descriptionText.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        val adapter = promotionAdapter.value!!
        binding.recyclerView.adapter = adapter
        setContentBinding(binding)
        initViewModel(viewModel)

        // The load waits for screenCreated, which is emitted only at the end of onCreate, after
        // the observers below.
        viewModel.subscribe(screenCreated) { viewModel.loadPromotions() }

        // Any index past 28 is ActionEventConsumer's promotion list branch.
        observe(viewModel.promotionList, ActionEventConsumer(this, PROMOTION_LIST_BRANCH))
        observe(viewModel.promotionList) { binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE }
        // A tap position with no item, or an item with null content, yields an empty string.
        observe(adapter.itemClickEvent.map { (adapter.getItem(it) as PromotionCover?)?.content ?: "" }, ActionCallback(this, 1))
        screenCreated.onNext(Unit)
    }

    override fun getScreenTitle(): String = getString(R.string.promotion_title)

    companion object {
        const val PROMOTION_LIST_BRANCH = 29
    }
}

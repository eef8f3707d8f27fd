/*
 * Loads the blog when the screen is created and fills a ViewPager with one BlogPageFragment per
 * category, with tabs linked by TabLayoutMediator. Category keys become page indexes through
 * indexOf on the categories list. Both the "STRING" extra and categoryEvent therefore reach
 * UiEventDispatcher 27 as an index. The extra waits in pendingKey until the categories arrive.
 */
package com.evneren.amg4d.module.main.ui.activity

import android.os.Bundle
import android.view.View
import app.adapter.PagesAdapter
import app.base.BaseListFragment
import app.content.BlogViewModel
import app.dispatch.UiEventDispatcher
import app.settings.BlogPageFragment
import app.ui.binding.BlogBinding
import app.ui.callbacks.TabConfigurator
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.BlogData
import com.evneren.amg4d.server.response.Category
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The blog: one tab per category, each a page of its articles. A category key in the "STRING"
 * extra, or a BLOG_CATEGORY_ID event, turns to that category's page (UiEventDispatcher 27).
 */
class BlogActivity : BaseListFragment() {
    private val viewModel: BlogViewModel by viewModel()

    lateinit var binding: BlogBinding

    private val categories = ArrayList<Category>()

    /** The category to show once the categories are known. */
    private var pendingKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingKey = intent.getStringExtra("STRING")
        binding = BlogBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)

        // loadBlog is subscribed before screenCreated fires at the end of onCreate.
        viewModel.subscribe(screenCreated) { viewModel.loadBlog() }
        observe(viewModel.blogData) { showCategories(it) }
        // indexOf returns -1 for unknown keys and for any event before the categories load, and
        // those are filtered out. With keys "news" and "tips", "tips" gives index 1.
        observe(viewModel.categoryEvent.map { indexOf(it) }.filter { it >= 0 }, UiEventDispatcher(this, 27))
        screenCreated.onNext(Unit)
    }

    private fun showCategories(data: BlogData) {
        // Only the first blogData builds pages, and later emissions leave the pager and tabs
        // unchanged.
        if (binding.viewPager.adapter != null) return
        categories.clear()
        data.categories?.let { categories.addAll(it) }
        // Without categories the blog is a single page of every article.
        val keys = if (categories.isEmpty()) listOf("") else categories.map { it.key ?: "" }
        binding.viewPager.adapter = PagesAdapter(this, keys.map { key -> { BlogPageFragment.newInstance(key) } })
        binding.tabLayout.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        if (categories.isNotEmpty()) {
            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(2, categories)).attach()
        }
        // The empty text shows only when there are no categories and also no articles.
        binding.emptyText.visibility = if (categories.isEmpty() && data.articles.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The extra is applied once and then cleared, and a key with no matching category is
        // ignored.
        pendingKey?.let { key -> indexOf(key).takeIf { it >= 0 }?.let { UiEventDispatcher(this, 27).accept(it) } }
        pendingKey = null
    }

    private fun indexOf(key: String): Int = categories.indexOfFirst { it.key == key }

    override fun getScreenTitle(): String = getString(R.string.setting_blog)
}

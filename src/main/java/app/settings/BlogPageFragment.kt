package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.adapter.ArticleAdapter
import app.base.BaseBindingFragment
import app.base.LoadState
import app.content.ArticleListViewModel
import app.ui.binding.ArticleListBinding
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The blog page of one category under the name ActionCallback 4 gives it. */
typealias CategoryFragment = BlogPageFragment

/**
 * One blog category's page: its articles (key in "STRING", empty for all), pulled down to load
 * again. A tapped article opens in the article dialog (ActionCallback 3), or in the browser when
 * it is kept on another site (ActionCallback 4).
 */
class BlogPageFragment : BaseBindingFragment<ArticleListBinding>() {
    private val viewModel: ArticleListViewModel by viewModel()

    val adapterState: BehaviorSubject<ArticleAdapter> = LiveDataFactory.create(ArticleAdapter())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ArticleListBinding =
        ArticleListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapterState.value!!
        binding.recyclerView.adapter = adapter
        viewModel.category.onNext(arguments?.getString("STRING") ?: "")
        bindViewModel(viewModel)

        binding.refreshLayout.setOnRefreshListener { viewModel.loadArticles(true) }
        observe(viewModel.loadingState) { binding.refreshLayout.isRefreshing = it == LoadState.LOADING }
        observe(viewModel.articleList) {
            adapter.setItems(it)
            binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        observe(adapter.articleClickEvent.filter { it.linkUrl.isNullOrEmpty() }, ActionCallback(this, 3))
        observe(adapter.articleClickEvent.filter { !it.linkUrl.isNullOrEmpty() }.map { it.linkUrl!! }, ActionCallback(this, 4))
        viewModel.loadArticles(true)
    }

    companion object {
        fun newInstance(categoryKey: String): BlogPageFragment =
            BlogPageFragment().apply { arguments = bundleOf("STRING" to categoryKey) }
    }
}

package app.content

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.handlers.ResponseHandler
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Article
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.api.HomeService

/**
 * The articles of one blog category (ResponseHandler 16 writes [articleList]); [category] is the
 * category's key, empty for all articles.
 */
class ArticleListViewModel(application: Application) : BaseViewModel(application) {

    val category: BehaviorSubject<String> = LiveDataFactory.create("")

    val articleList: BehaviorSubject<ArrayList<Article>> = LiveDataFactory.create()

    /** False when [articles] is what the page shows already, so the list is not redrawn. */
    fun shouldUpdate(articles: ArrayList<Article>): Boolean = articles != articleList.value

    /** Loads the category's articles; [pull] when the user pulled the list down. */
    fun loadArticles(pull: Boolean) {
        loadingState.onNext(if (pull) LoadState.LOADING else LoadState.DISPLAY_LOADING)
        val key = category.value?.takeIf { it.isNotEmpty() }
        request(ServiceFactory.create(HomeService::class.java, 60L).getBlog(key, 1), ResponseHandler(this, 16), DismissTask(this, 16))
    }
}

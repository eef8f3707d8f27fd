package app.content

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.handlers.ResponseHandler
import app.manager.EventChannel
import app.manager.EventType
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.BlogData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.api.HomeService

/**
 * The blog screen: its categories (one tab each) from the blog data (ResponseHandler 15 writes
 * [blogData]), and the category another screen asks to open (BLOG_CATEGORY_ID, key in "STRING").
 */
class BlogViewModel(
    application: Application,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    val blogData: BehaviorSubject<BlogData> = LiveDataFactory.create()

    /** The key of a category to show. */
    val categoryEvent: Observable<String>
        get() = eventChannel.events
            .filter { it.type == EventType.BLOG_CATEGORY_ID }
            .map { it.intent?.getStringExtra("STRING") ?: "" }

    fun loadBlog() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(HomeService::class.java, 60L).getBlog(null, 1), ResponseHandler(this, 15), DismissTask(this, 15))
    }
}

/*
 * Holds the promotion list for its screen and fills it on request. loadPromotions raises the
 * full-screen loading state, then sends the promotions call. A success goes to a DismissTask,
 * while a failure goes straight to the base view model's error handling.
 */
package app.content

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.PromotionCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.api.HomeService

/** The promotions screen: the promotions on offer (DismissTask 19 writes [promotionList]). */
class PromotionViewModel(application: Application) : BaseViewModel(application) {

    val promotionList: BehaviorSubject<ArrayList<PromotionCover>> = LiveDataFactory.create()

    fun loadPromotions() {
        // DISPLAY_LOADING is the full-screen form; a pull-to-refresh would use LOADING, as the
        // article list does.
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        // The error path uses handleErrorInfo directly, not a DismissTask as on success.
        request(ServiceFactory.create(HomeService::class.java, 60L).getPromotions(), DismissTask(this, 19), { handleErrorInfo(it, true) })
    }
}

package app.home

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.handlers.ResponseHandler
import app.manager.SessionManager
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.ContactUs
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.api.HomeService

/**
 * Contact us: the live-chat channels of the CMS data (ResponseHandler 17 saves the data and keeps
 * the active channels in [contactList]) and the link of the channel the user picks (ActionCallback
 * 9 writes it to [selectedValue]).
 */
class ContactUsViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    val contactList: BehaviorSubject<ArrayList<ContactUs>> = LiveDataFactory.create()

    val selectedValue: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Loads the CMS data again; the saved channels show at once meanwhile. */
    fun loadContacts() {
        sessionManager.cmsData?.liveChatUrl?.let { saved ->
            contactList.onNext(ArrayList(saved.filterNotNull().filter { it.isActive == true }))
        }
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(HomeService::class.java, 60L).getCmsData(), ResponseHandler(this, 17), DismissTask(this, 17))
    }
}

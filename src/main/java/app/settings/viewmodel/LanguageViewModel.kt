package app.settings.viewmodel

import android.app.Application
import app.api.ApiService
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.SessionManager
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Language
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The change language screen: the languages the server offers and the one in use. Choosing one
 * (ActionCallback 7) saves it under "LANGUAGE" and sends [languageChangedEvent].
 */
class LanguageViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    val languageList: BehaviorSubject<ArrayList<Language>> = LiveDataFactory.create()

    /** The position of the language in use, once the list is known. */
    val currentIndex: BehaviorSubject<Int> = LiveDataFactory.create()

    val languageChangedEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    fun loadLanguages() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).getLanguages(), { response ->
            if (checkResponse(response)) {
                val list = response.data ?: ArrayList()
                languageList.onNext(list)
                currentIndex.onNext(list.indexOfFirst { it.id == sessionManager.getLanguage() })
            }
        }, { handleErrorInfo(it, true) })
    }
}

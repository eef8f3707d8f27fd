package app.settings.viewmodel

import android.app.Application
import app.api.ApiService
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.SessionManager
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Language

/**
 * The change language screen: the languages the server offers and the one in use. Choosing one
 * (ActionCallback 7) saves it under "LANGUAGE" and sends [languageChangedEvent].
 */
class LanguageViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    val languageList: R6.a_2<ArrayList<Language>> = LiveDataFactory.create()

    /** The position of the language in use, once the list is known. */
    val currentIndex: R6.a_2<Int> = LiveDataFactory.create()

    val languageChangedEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    fun loadLanguages() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).getLanguages(), { response ->
            if (checkResponse(response)) {
                val list = response.data ?: ArrayList()
                languageList.e(list)
                currentIndex.e(list.indexOfFirst { it.id == sessionManager.getLanguage() })
            }
        }, { handleErrorInfo(it, true) })
    }
}

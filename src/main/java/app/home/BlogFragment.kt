package app.home

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Partnership
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The view model of the partnership dialog (PartnershipFragment), under the name the code gives
 * it. The partners come from the dialog's arguments; a tapped partner (UiEventDispatcher 26)
 * gives its link, which the dialog opens in the browser; the close button closes it.
 */
class BlogFragment(application: Application) : BaseViewModel(application) {

    /** The dialog that shows this view model. */
    val hostEvents: BehaviorSubject<Any> = LiveDataFactory.create()

    /** The partners shown; ViewStateConsumer 4 writes them. */
    val packageList: BehaviorSubject<ArrayList<Partnership>> = LiveDataFactory.create()

    /** The link of the tapped partner. */
    val linkUrl: PublishSubject<String> = LiveDataFactory.createEvent()

    /** A tapped partner that has no link. */
    val errorMessage: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The close button. */
    val triggerEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The partners for the dialog's list. */
    val partnerList: Observable<ArrayList<Partnership>> get() = packageList

    /** A link for the dialog to open. */
    val dismissEvent: Observable<String> get() = linkUrl

    /** Asks the dialog to close. */
    val openPartnerEvent: Observable<Unit> get() = triggerEvent

    init {
        subscribe(errorMessage) { showServerMessage(it) }
    }

    /** Feeds [source] to [consumer] for as long as this view model lives. */
    fun <T : Any> input(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)
}

package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.settings.LauncherIcons
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app icon and name screen: the launcher entry in use and the one the user picks
 * (ActionCallback 8 sets both [selectedIndex] and [selectedIndexEvent]); a confirmed pick is sent
 * on [applyEvent] for the screen to switch the launcher entries.
 */
class AppIconViewModel(application: Application) : BaseViewModel(application) {

    val selectedIndex: BehaviorSubject<Int> = LiveDataFactory.create(LauncherIcons.currentIndex(application))

    /** A row was picked; the screen asks for a confirmation. */
    val selectedIndexEvent: PublishSubject<Int> = LiveDataFactory.createEvent()

    val applyEvent: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** The pick was confirmed. */
    fun confirm() {
        selectedIndex.value?.let { applyEvent.onNext(it) }
    }
}

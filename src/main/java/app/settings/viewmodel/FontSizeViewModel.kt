package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.settings.DisplayFontScale
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The font size screen: the size in use, the one picked, and saving it under "FONT_SCALE"; the
 * app restarts on [restartEvent] so every screen takes the new size.
 */
class FontSizeViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    val selectedIndex: BehaviorSubject<Int> = LiveDataFactory.create(DisplayFontScale.savedIndex(sessionManager.preference))

    val restartEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    fun select(index: Int) {
        if (index in DisplayFontScale.scales.indices) selectedIndex.onNext(index)
    }

    /** Saves the picked size; nothing restarts when it is the one in use. */
    fun save() {
        val index = selectedIndex.value ?: return
        if (index == DisplayFontScale.savedIndex(sessionManager.preference)) return
        sessionManager.preference.save(DisplayFontScale.scales[index].toString(), DisplayFontScale.KEY)
        restartEvent.onNext(Unit)
    }
}

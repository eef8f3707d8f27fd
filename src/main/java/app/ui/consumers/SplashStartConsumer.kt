package app.ui.consumers

import androidx.lifecycle.Lifecycle
import app.base.BaseListFragment
import app.register.VersionCheckViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/** The splash screen's input to the version check, under the two names the splash screens use. */
typealias SplashInitConsumer = SplashStartConsumer

/**
 * The splash screen's events as the version check's input: the screen coming up opens the app
 * and starts the check; a retry from the error layout or from a confirm dialog checks again.
 */
class SplashStartConsumer(private val activity: BaseListFragment) : VersionCheckViewModel.VersionCheckInput {
    override fun inputState(): Lifecycle.State = activity.lifecycle.currentState

    override fun retryEvent(): PublishSubject<Unit> = activity.dialogConfirmed

    override fun appOpenEvent(): PublishSubject<Unit> = activity.screenCreated

    override fun actionEvent(): PublishSubject<Unit> = activity.screenCreated

    override fun refreshEvent(): PublishSubject<Unit> = activity.reloadEvent
}

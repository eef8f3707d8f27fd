package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.ReferralCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The invite link page: the user's referral summary (loaded by ActionEventConsumer 9 into
 * [summary]), shown as the link and its QR code; copy and share the link.
 */
class LoadingViewModel(application: Application) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val rxLifecycle: BehaviorSubject<Any> = LiveDataFactory.create()

    /** The referral summary, under the names the dispatchers read and write it. */
    val referralCover: BehaviorSubject<ReferralCover> = LiveDataFactory.create()
    val summary: BehaviorSubject<ReferralCover> get() = referralCover
    val sessionManager: BehaviorSubject<ReferralCover> get() = referralCover

    /** What the page shows. */
    val inviteData: BehaviorSubject<ReferralCover> = LiveDataFactory.create()

    /** The link to copy (set by the copy button). */
    val referrerLink: BehaviorSubject<String> = LiveDataFactory.create()

    /** The link copied. */
    val toastMessage: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The link to share. */
    val errorResponse: PublishSubject<String> = LiveDataFactory.createEvent()

    init {
        subscribe(referralCover) { inviteData.onNext(it) }
        subscribe(referrerLink) { toastMessage.onNext(it) }
    }

    fun share() = errorResponse.onNext(referralCover.value?.referrerLink.orEmpty())
}

package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.ReferralCover

/**
 * The invite link page: the user's referral summary (loaded by ActionEventConsumer 9 into
 * [summary]), shown as the link and its QR code; copy and share the link.
 */
class LoadingViewModel(application: Application) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val rxLifecycle: R6.a_2<Any> = LiveDataFactory.create()

    /** The referral summary, under the names the dispatchers read and write it. */
    val referralCover: R6.a_2<ReferralCover> = LiveDataFactory.create()
    val summary: R6.a_2<ReferralCover> get() = referralCover
    val sessionManager: R6.a_2<ReferralCover> get() = referralCover

    /** What the page shows. */
    val inviteData: R6.a_2<ReferralCover> = LiveDataFactory.create()

    /** The link to copy (set by the copy button). */
    val referrerLink: R6.a_2<String> = LiveDataFactory.create()

    /** The link copied. */
    val toastMessage: R6.b_2<String> = LiveDataFactory.createEvent()

    /** The link to share. */
    val errorResponse: R6.b_2<String> = LiveDataFactory.createEvent()

    init {
        subscribe(referralCover) { inviteData.e(it) }
        subscribe(referrerLink) { toastMessage.e(it) }
    }

    fun share() = errorResponse.e(referralCover.l()?.referrerLink.orEmpty())
}

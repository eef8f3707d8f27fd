/*
 * Holds the withdrawal screen's state and the services its handlers use: the repository for
 * requests, the signature manager for signing account data and the event channel for broadcasting
 * balances. The handlers in this package read and write its holders.
 */
package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.manager.OpenType
import app.manager.SessionManager
import app.manager.SignatureManager
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.WithdrawalMasterDataCover
import com.evneren.amg4d.util.ValidateModel

class WithdrawalViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AnalyticsTracker,
    val eventSubscribeManager: EventChannel,
) : BaseViewModel(
    application
) {
    /**
     * Written by WithdrawalActionHandler kind 2 from the OpenType it receives.
     */
    val walletBalanceState = LiveDataFactory.create<OpenType>()

    val amountText = LiveDataFactory.create<String>()
    val bankText = LiveDataFactory.create<String>()
    val accountText = LiveDataFactory.create<String>()
    val validateState = LiveDataFactory.create<ValidateModel>()
    val masterDataState = LiveDataFactory.create<WithdrawalMasterDataCover>()
    /**
     * Starts false; WithdrawalUiHandler kind 2 flips it, and a balance update resets it to false.
     */
    val balanceVisible = LiveDataFactory.create(false)
    val submitEvent = LiveDataFactory.createEvent<Unit>()
    val navigateEvent = LiveDataFactory.createEvent<Unit>()
    val refreshEvent = LiveDataFactory.createEvent<Unit>()
}

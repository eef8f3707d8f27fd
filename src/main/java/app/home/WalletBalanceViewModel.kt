package app.home

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.server.RemoveBankApi
import app.util.LiveDataFactory

/**
 * The signed-in user's wallet balance for a screen that shows it: ResponseHandler 18 stores a
 * loaded balance on the user and formats it into [balanceText] ("0.00" when unknown).
 */
class WalletBalanceViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    val balanceText = LiveDataFactory.create<String>()
}

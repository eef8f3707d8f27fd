/*
 * Holds observable state for a wallet transfer form: the balance, currency and amount texts, the
 * selected currency, two validation results and a refresh event. It declares no methods, so every
 * change comes from code outside it.
 */
package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.util.ValidateModel

class WalletViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val sessionManager: SessionManager,
) : BaseViewModel(
    application
) {
    val balanceText = LiveDataFactory.create<String>()
    val currencyText = LiveDataFactory.create<String>()
    val amountText = LiveDataFactory.create<String>()
    val currencyLabel = LiveDataFactory.create<Currency>()
    val validateState = LiveDataFactory.create<ValidateModel>()
    /**
     * Kept apart from validateState so that each field's validation result is stored on its own.
     */
    val validateState2 = LiveDataFactory.create<ValidateModel>()
    val refreshEvent = LiveDataFactory.createEvent<Unit>()

    /** The downline the credit transfer goes to. */
    val usernameText = LiveDataFactory.create<String>()
}

package app.core

import android.content.Context
import app.network.ServiceFactory
import app.server.WalletApi
import com.evneren.amg4d.server.response.JsonWalletBalance
import io.reactivex.rxjava3.core.Observable

/**
 * The balance of the signed-in user: holds the [WalletApi] for the balance calls.
 */
class BalanceRepository(val context: Context) {
    val api: WalletApi get() = ServiceFactory.create(WalletApi::class.java, 60L)

    /** The balance alone ([withTransactions] false) or with the last transactions. */
    fun getWalletBalance(withTransactions: Boolean = false): Observable<JsonWalletBalance> =
        api.getData(if (withTransactions) 1 else 0)
}

package app.server

import app.network.ServiceFactory

/**
 * The wallet repository (also imported as WalletRepository): holds the [WalletApi], under the
 * names its callers use.
 */
class RemoveBankApi {
    val api: WalletApi get() = ServiceFactory.create(WalletApi::class.java, 60L)
    val service: WalletApi get() = api
    val apiService: WalletApi get() = api
}

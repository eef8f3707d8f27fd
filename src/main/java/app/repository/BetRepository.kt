package app.repository

import app.api.BetApi
import app.network.ServiceFactory

/**
 * The betting repository: holds the [BetApi] (placing uses a longer timeout of 180 s).
 */
class BetRepository {
    val api: BetApi get() = ServiceFactory.create(BetApi::class.java, 180L)
    val service: BetApi get() = api
    val apiService: BetApi get() = api
}

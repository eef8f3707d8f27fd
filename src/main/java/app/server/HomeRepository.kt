package app.server

import app.network.ServiceFactory
import app.api.HomeService

/**
 * The home and content repository (also imported as ContentRepository): holds the [HomeService].
 */
class HomeRepository {
    val api: HomeService get() = ServiceFactory.create(HomeService::class.java, 60L)
    val service: HomeService get() = api
    val apiService: HomeService get() = api
}

package app.repository

import app.api.ApiService
import app.manager.SessionManager
import app.network.ServiceFactory
import com.evneren.amg4d.server.response.CmsData
import com.evneren.amg4d.server.response.MasterDataCover
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account repository (also imported as AccountRepository): holds the [ApiService] and reads
 * the stored master data and CMS data.
 */
class Repository : KoinComponent {
    private val sessionManager: SessionManager by inject()

    val api: ApiService get() = ServiceFactory.create(ApiService::class.java, 60L)
    val service: ApiService get() = api
    val apiService: ApiService get() = api

    /** The master data saved under "MASTER_DATA_COVER" by the last refresh, or null. */
    fun getMasterData(): MasterDataCover? = sessionManager.getMasterData()

    fun getCmsData(): CmsData? = sessionManager.getCmsData()
}

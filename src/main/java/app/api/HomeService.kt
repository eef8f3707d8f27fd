package app.api

import com.evneren.amg4d.server.response.JsonAllBlog
import com.evneren.amg4d.server.response.JsonCmsData
import com.evneren.amg4d.server.response.JsonDrawerNavData
import com.evneren.amg4d.server.response.JsonGetPackageInfo
import com.evneren.amg4d.server.response.JsonHome
import com.evneren.amg4d.server.response.JsonLotteryResult
import com.evneren.amg4d.server.response.JsonPartnership
import com.evneren.amg4d.server.response.JsonPromotion
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home and content calls: home data, drawer navigation, lottery results, partners, blog,
 * promotions, CMS and packages. Open to guests except [selectPackage]. Held by
 * [app.server.HomeRepository] as `api` (also imported as ContentRepository).
 */
interface HomeService {

    /** Credit-transfer toggle and the announcements of the daily popup. */
    @GET("api/home")
    fun getHome(): Observable<JsonHome>

    @GET("api/home/drawer-nav")
    fun getDrawerNav(): Observable<JsonDrawerNavData>

    /** Results of the latest draw of each provider, or of [date] ("yyyy-MM-dd") / one [provider]. */
    @GET("api/home/lottery-result")
    fun getLotteryResult(
        @Query("date") date: String? = null,
        @Query("provider") provider: String? = null,
    ): Observable<JsonLotteryResult>

    @GET("api/content/partners")
    fun getPartnerships(): Observable<JsonPartnership>

    /** Blog articles, of one category key when given. */
    @GET("api/content/blog")
    fun getBlog(
        @Query("category") category: String? = null,
        @Query("page") page: Int = 1,
    ): Observable<JsonAllBlog>

    @GET("api/content/promotions")
    fun getPromotions(): Observable<JsonPromotion>

    @GET("api/app/cms")
    fun getCmsData(): Observable<JsonCmsData>

    @GET("api/content/packages")
    fun getPackageInfo(): Observable<JsonGetPackageInfo>

    /** Needs the session; clears the user's select-package flag. */
    @FormUrlEncoded
    @POST("api/content/packages/select")
    fun selectPackage(@Field("package_id") packageId: String?): Observable<RootResponse>
}

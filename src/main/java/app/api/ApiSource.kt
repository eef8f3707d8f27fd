package app.api

import com.evneren.amg4d.server.response.JsonAddCommPlanMasterData
import com.evneren.amg4d.server.response.JsonBonusCommission
import com.evneren.amg4d.server.response.JsonGetAffiliateGroup
import com.evneren.amg4d.server.response.JsonGetCommPlan
import com.evneren.amg4d.server.response.JsonGetDownline
import com.evneren.amg4d.server.response.JsonReferral
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The affiliate calls: referral summary and invite link, downlines, affiliate groups, commission
 * plans and bonus commission. All need the session. Held by [app.data.CommissionRepository] as
 * `api`.
 */
interface ApiSource {

    /** The referral summary with the invite link (callers name it requestData). */
    @GET("api/affiliate/referral")
    fun requestData(): Observable<JsonReferral>

    @GET("api/affiliate/referral")
    fun getReferral(): Observable<JsonReferral>

    /** One page of the user's downlines, filtered by name [search] and join dates "yyyy-MM-dd". */
    @GET("api/affiliate/downlines")
    fun getDownline(
        @Query("search") search: String? = null,
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null,
        @Query("page") page: Int = 1,
    ): Observable<JsonGetDownline>

    /** Renames a downline (its display name/remark); an empty name is a 422 on "name". */
    @FormUrlEncoded
    @POST("api/affiliate/downlines/rename")
    fun renameDownline(@Field("user_id") userId: String?, @Field("name") name: String?): Observable<RootResponse>

    /** Moves a downline into the affiliate group named [groupName]. */
    @FormUrlEncoded
    @POST("api/affiliate/downlines/group")
    fun changeAffiliateGroup(
        @Field("user_id") userId: String?,
        @Field("group_name") groupName: String?,
    ): Observable<RootResponse>

    /** Registers a new member as the user's downline; errors on "name", "user_id" (phone), "general". */
    @FormUrlEncoded
    @POST("api/affiliate/members/add")
    fun addNewMember(
        @Field("name") name: String?,
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("group_name") groupName: String? = null,
    ): Observable<RootResponse>

    @GET("api/affiliate/groups")
    fun getAffiliateGroups(): Observable<JsonGetAffiliateGroup>

    @GET("api/affiliate/plan")
    fun getCommPlan(): Observable<JsonGetCommPlan>

    @GET("api/affiliate/plan/master-data")
    fun getAddCommPlanMasterData(): Observable<JsonAddCommPlanMasterData>

    /** Adds an affiliate group with its rates: [rates] is the JSON array of SideCommPlan. */
    @FormUrlEncoded
    @POST("api/affiliate/plan/add")
    fun addCommPlan(@Field("name") name: String?, @Field("rates") rates: String?): Observable<RootResponse>

    /** The commission earned between two dates "yyyy-MM-dd", one line per kind. */
    @GET("api/affiliate/commission-summary")
    fun getCommissionSummary(
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null,
    ): Observable<app.commission.model.JsonCommissionSummary>

    /** One page of bonus commission records between two dates "yyyy-MM-dd". */
    @GET("api/affiliate/bonus-commission")
    fun getBonusCommission(
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null,
        @Query("page") page: Int = 1,
    ): Observable<JsonBonusCommission>
}

package app.data

import app.util.GsonHolder
import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.server.body.SideCommPlan

import app.api.ApiSource
import app.network.ServiceFactory

/**
 * The affiliate repository: holds the [ApiSource] (referrals, downlines, groups, plans,
 * commission).
 */
class CommissionRepository {
    val api: ApiSource get() = ServiceFactory.create(ApiSource::class.java, 60L)
    val service: ApiSource get() = api
    val apiService: ApiSource get() = api

    fun getReferral() = api.getReferral()

    fun getCommissionPlan() = api.getCommPlan()

    fun getCommissionSummary(fromDate: String?, toDate: String?) = api.getCommissionSummary(fromDate, toDate)

    fun getDownline(page: Int, username: String?, fromDate: String?, toDate: String?) = api.getDownline(username, fromDate, toDate, page)

    fun getBonusCommission(page: Int, fromDate: String?, toDate: String?) = api.getBonusCommission(fromDate, toDate, page)

    fun getAffiliateGroups() = api.getAffiliateGroups()

    fun updateAffiliateGroup(userId: String?, groupName: String) = api.changeAffiliateGroup(userId, groupName)

    fun updateDownlineName(userId: String, name: String) = api.renameDownline(userId, name)

    fun getAddCommPlanMasterData() = api.getAddCommPlanMasterData()

    /** Adds a plan (an affiliate group) with one rate per commission row. */
    fun addCommissionPlan(planName: String, rates: List<Double>) =
        api.addCommPlan(planName, GsonHolder.getInstance().toJson(rates.map { SideCommPlan(Num(it), null) }))

    /** Registers a member under the user; the member is named by the phone number until renamed. */
    fun addNewMember(mobile: String, password: String, @Suppress("UNUSED_PARAMETER") confirmPassword: String, affiliateGroup: String?) =
        api.addNewMember(mobile, mobile, password, affiliateGroup)
}

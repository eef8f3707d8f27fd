package app.commission.model

import com.evneren.amg4d.server.response.GetAffiliateGroupData

/** What the invite page shows: the plan's groups, the chosen one and the invite link for it. */
data class InvitePlan(
    val groups: List<GetAffiliateGroupData>,
    val selected: GetAffiliateGroupData?,
    val link: String,
)

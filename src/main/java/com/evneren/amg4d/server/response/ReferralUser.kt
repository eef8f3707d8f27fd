package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A referred member (downline) as the referral lists and the member detail show it.
 */
@Parcelize
data class ReferralUser(
    @SerializedName("user_id") val userId: Num? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("affiliate_group_name") val affiliateGroupName: String? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    @SerializedName("last_login_at") val lastLoginAt: String? = null,
    @SerializedName("first_deposit_date") val firstDepositDate: String? = null,
    @SerializedName("last_deposit_date") val lastDepositDate: String? = null,
    @SerializedName("total_turnover_amount") val totalTurnoverAmount: Num? = null,
    @SerializedName("total_winloss_amount") val totalWinlossAmount: Num? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable

package com.evneren.amg4d.server.response

import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName

/**
 * Response of one page of the downline (referred members) list.
 */
class JsonGetDownline(
    @SerializedName("data") val data: DownlineData? = null,
) : RootResponse()

data class DownlineData(
    @SerializedName("referral_user_list") val referralUserList: ReferralUserList? = null,
)

/**
 * One page of members and the number of the last page.
 */
data class ReferralUserList(
    @SerializedName("user_list") val userList: ArrayList<ReferralUser>? = null,
    @SerializedName("last_page") val lastPage: Num? = null,
)

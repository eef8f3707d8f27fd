package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's commission plan with its affiliate groups; the add-plan screen receives it under
 * "OBJECT".
 */
@Parcelize
data class GetCommPlanCover(
    @SerializedName("affiliate_group_datas")
    val affiliateGroupDatas: ArrayList<GetAffiliateGroupData?>? = null,
) : Parcelable

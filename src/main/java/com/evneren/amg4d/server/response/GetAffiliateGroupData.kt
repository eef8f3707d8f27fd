package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An affiliate group with its commission rates (%); [default] marks the group new members join.
 */
@Parcelize
data class GetAffiliateGroupData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("default") val default: Boolean? = null,
    @SerializedName("rates") val rates: ArrayList<Num>? = null,
) : Parcelable

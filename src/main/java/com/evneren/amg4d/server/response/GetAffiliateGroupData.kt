package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An affiliate group; [default] marks the group new members join.
 */
@Parcelize
data class GetAffiliateGroupData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("default") val default: Boolean? = null,
) : Parcelable

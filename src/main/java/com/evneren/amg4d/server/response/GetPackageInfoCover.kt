package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The packages on offer, grouped by rank.
 */
@Parcelize
data class GetPackageInfoCover(
    @SerializedName("rank_list") val rankList: ArrayList<PackageRank?>? = null,
) : Parcelable

/**
 * One rank and its packages; [rankKey] is matched against the key the checkout screen asks for.
 */
@Parcelize
data class PackageRank(
    @SerializedName("rank_key") val rankKey: String? = null,
    @SerializedName("package_data") val packageData: ArrayList<Package?>? = null,
) : Parcelable

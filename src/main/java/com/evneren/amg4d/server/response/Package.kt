package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A membership package: its prize and rebate rows (one text per column) as the package page
 * shows them. [providerImageDrawableIdList] is not from the server; the app fills it with the
 * provider logos of known package ids.
 */
@Parcelize
data class Package(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("first_position") val firstPosition: List<String>? = null,
    @SerializedName("second_position") val secondPosition: List<String>? = null,
    @SerializedName("third_position") val thirdPosition: List<String>? = null,
    @SerializedName("special") val special: List<String>? = null,
    @SerializedName("consolation") val consolation: List<String>? = null,
    @SerializedName("rebate") val rebate: List<String>? = null,
    @SerializedName("downline_one") val downlineOne: List<String>? = null,
    @SerializedName("downline_two") val downlineTwo: List<String>? = null,
    var providerImageDrawableIdList: ArrayList<Int>? = null,
) : Parcelable

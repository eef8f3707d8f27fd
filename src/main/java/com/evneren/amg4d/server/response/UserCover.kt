/*
 * Holds the signed-in user's session data from a server response, including the access token and
 * account flags, as a Parcelable object.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * The two flags and balance are var so they can change after parsing; balance has no annotation,
 * so it maps to a key named balance.
 */
@Parcelize
data class UserCover(
    @JsonName("access_token") val accessToken: String?,
    @JsonName("currency") val currency: String?,
    @JsonName("random_code") val randomCode: String?,
    @JsonName("user_id") val userId: Num?,
    @JsonName("username") val username: String?,
    @JsonName("mobile") val mobile: String?,
    @JsonName("select_package_flag") var selectPackageFlag: Boolean?,
    @JsonName("change_password_flag") var changePasswordFlag: Boolean?,
    var balance: Num? = Num(0.0)
) : Parcelable

/*
 * Carries the nullable email and mobile of a verification response as a Parcelable object.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyMessage(
    @JsonName("email") val email: String?,
    @JsonName("mobile") val mobile: String?,
) : Parcelable

package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The latest app version of a version check: its [versionCode] (compared with the installed
 * one), [versionName], where its APK is ([downloadUrl]) and whether older versions must update
 * ([forceUpdate]). Passed to the update dialog as "OBJECT".
 */
@Parcelize
data class AppVersionCover(
    @SerializedName("version_code") val versionCode: Long? = null,
    @SerializedName("version_name") val versionName: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("force_update") val forceUpdate: Boolean? = null,
) : Parcelable

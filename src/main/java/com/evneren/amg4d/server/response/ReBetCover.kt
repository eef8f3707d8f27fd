package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The rows of an earlier bet to place again; they are appended to the current slip.
 */
@Parcelize
data class ReBetCover(
    @SerializedName("round_data") val roundData: ArrayList<RoundData?>? = null,
) : Parcelable

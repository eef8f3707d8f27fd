package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the withdraw screen needs: the user's withdrawal banks (the first one is shown) and the
 * amount hint.
 */
@Parcelize
data class WithdrawalMasterDataCover(
    @SerializedName("banks") val banks: ArrayList<UserBank> = ArrayList(),
    @SerializedName("withdrawal_placeholder") val withdrawalPlaceholder: String? = null,
) : Parcelable

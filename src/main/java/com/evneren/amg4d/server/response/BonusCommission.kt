package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One bonus commission record; the detail sheet receives it under "OBJECT".
 */
@Parcelize
data class BonusCommission(
    @SerializedName("transaction_type") val transactionType: String? = null,
    @SerializedName("amount") val amount: Num? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) : Parcelable

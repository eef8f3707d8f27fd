/*
 * Defines one history row as Gson parses it from snake_case JSON keys; being Parcelable, it can
 * travel between screens in a Bundle.
 */
package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryData(
    @SerializedName("id") val id: Num? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Num? = null,
    @SerializedName("balance") val balance: Num? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("fee") val fee: Num? = null,
    @SerializedName("total") val total: Num? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("can_cancel") val cancelable: Boolean? = null,
) : Parcelable

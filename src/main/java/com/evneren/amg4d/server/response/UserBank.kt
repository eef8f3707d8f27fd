/*
 * Describes one bank or crypto payout account of a user, read from a server response. Gson fills
 * each property from the snake_case key named in its annotation, and Parcelize makes the object
 * passable between Android components.
 */
package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcelable
import com.evneren.amg4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so callers must handle null for any key the server leaves out.
 */
@Parcelize
data class UserBank(
    @JsonName("bank_acc_no") val bankAccNo: String?,
    @JsonName("bank_holder_name") val bankHolderName: String?,
    @JsonName("bank_name") val bankName: String?,
    @JsonName("created_at") val createdAt: String?,
    @JsonName("crypto_conversion_id") val cryptoConversionId: String?,
    @JsonName("crypto_memo") val cryptoMemo: String?,
    @JsonName("crypto_qr_image") val cryptoQrImage: String?,
    @JsonName("currency") val currency: String?,
    @JsonName("id") val id: Num?,
    @JsonName("remark") val remark: String?,
    @JsonName("status") val status: String?,
    @JsonName("updated_at") val updatedAt: String?,
    @JsonName("user_id") val userId: Num?,
) : Parcelable

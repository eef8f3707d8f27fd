package com.evneren.amg4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One provider's draw result: the three top numbers and the two prize lists. Sent to a result
 * page under "OBJECT".
 */
@Parcelize
data class LotteryData(
    @SerializedName("img_url") val imgUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("number1") val number1: String? = null,
    @SerializedName("number2") val number2: String? = null,
    @SerializedName("number3") val number3: String? = null,
    @SerializedName("participation_prize") val participationPrize: ArrayList<String>? = null,
    @SerializedName("consolidation_prize") val consolidationPrize: ArrayList<String>? = null,
) : Parcelable

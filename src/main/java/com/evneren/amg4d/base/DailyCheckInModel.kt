package com.evneren.amg4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The daily check-in page shown in a web dialog; [visible] shows the dialog's header.
 */
@Parcelize
data class DailyCheckInModel(
    val visible: Boolean?,
    val url: String?,
) : Parcelable

package com.evneren.amg4d.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The common dialog's content ("OBJECT"): title, message, button labels and an optional image;
 * each part is hidden when empty. [cancelable] tells whether back or an outside tap closes it.
 */
@Parcelize
data class CommonDialogModel(
    val title: String?,
    val message: String?,
    val positiveLabel: String?,
    val negativeLabel: String?,
    val imageRes: Int?,
    val cancelable: Boolean,
) : Parcelable

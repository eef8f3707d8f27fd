package com.evneren.amg4d.base

import android.os.Parcelable
import app.model.ItemKey
import kotlinx.parcelize.Parcelize

/**
 * A picker's result ("OBJECT" of the SPINNER_SELECTION event): which picker and the chosen
 * position.
 */
@Parcelize
data class SpinnerOutputModel(
    val spinnerType: ItemKey?,
    val position: Int,
) : Parcelable

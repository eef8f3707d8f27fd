package com.evneren.amg4d.base

import android.os.Parcelable
import app.model.ItemKey
import kotlinx.parcelize.Parcelize

/**
 * What the picker screen shows ("OBJECT"): which picker it is ([spinnerType], returned in the
 * [SpinnerOutputModel]), its title [code], the entries [name] and the selected position [id].
 */
@Parcelize
data class SpinnerModel(
    val spinnerType: ItemKey?,
    val name: ArrayList<SpinnerModelListData>,
    val code: String? = null,
    val id: Int? = null,
) : Parcelable

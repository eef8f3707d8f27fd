package com.evneren.amg4d.base

import android.os.Parcelable
import app.model.ItemKey
import kotlinx.parcelize.Parcelize

/**
 * What the provider picker shows ("OBJECT"): which picker it is ([code], returned in the
 * [SpinnerOutputModel]), the provider groups [dataList], its title [label] (empty: the picker's own heading) and the selected
 * position.
 */
@Parcelize
data class SpinnerProviderModel(
    val code: ItemKey?,
    val dataList: ArrayList<SpinnerProviderModelListData>,
    val label: String? = "",
    val position: Int? = null,
) : Parcelable

package com.evneren.amg4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One provider group of the provider picker: its pools.
 */
@Parcelize
data class SpinnerProviderModelListData(
    val providers: ArrayList<PoolProviderModel>?,
) : Parcelable

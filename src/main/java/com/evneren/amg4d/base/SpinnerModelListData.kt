package com.evneren.amg4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a [SpinnerModel] picker list: the [name] it shows.
 */
@Parcelize
class SpinnerModelListData(val name: String? = null) : Parcelable

package com.evneren.amg4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a [SpinnerModel] picker list; no field of it is read yet.
 */
@Parcelize
class SpinnerModelListData() : Parcelable

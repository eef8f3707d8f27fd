package com.evneren.amg4d.module.wallet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The content of a history item's bottom detail sheet ("OBJECT"); no field of it is read yet.
 */
@Parcelize
class HistoryDetailBottomModel() : Parcelable

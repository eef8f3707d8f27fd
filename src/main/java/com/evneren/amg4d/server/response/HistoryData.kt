package com.evneren.amg4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the transaction/order history. The app only passes it between screens (Parcelable,
 * "OBJECT"); no field of it is read yet.
 */
@Parcelize
class HistoryData() : Parcelable

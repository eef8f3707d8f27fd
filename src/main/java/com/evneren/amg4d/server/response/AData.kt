package com.evneren.amg4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The payload of the Bet One screen's adDataEvent. The app only passes it between screens
 * (Parcelable, "OBJECT"); no field of it is read yet.
 */
@Parcelize
class AData() : Parcelable

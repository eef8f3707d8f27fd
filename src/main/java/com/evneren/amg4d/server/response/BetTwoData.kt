package com.evneren.amg4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The placed order of a Bet Two / Bet Three bet, opened in the order detail screen. The app only
 * passes it between screens (Parcelable, "OBJECT"); no field of it is read yet.
 */
@Parcelize
class BetTwoData() : Parcelable

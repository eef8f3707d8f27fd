package com.evneren.amg4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app version info of a version check. The app only passes it between screens (Parcelable,
 * "OBJECT"); no field of it is read yet.
 */
@Parcelize
class AppVersionCover() : Parcelable

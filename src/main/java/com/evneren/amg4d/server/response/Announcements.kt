package com.evneren.amg4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One announcement of the home popup pager. The app only passes it between screens (Parcelable,
 * "OBJECT"); no field of it is read yet.
 */
@Parcelize
class Announcements() : Parcelable

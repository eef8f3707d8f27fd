package com.evneren.amg4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page for the web view screen: [url] with its title, given as a string resource [nameRes] or
 * as text [name].
 */
@Parcelize
data class BaseWebViewModel(
    val nameRes: Int? = null,
    val name: String? = null,
    val url: String? = null,
) : Parcelable {
    /**
     * For decompiled callers that still pass the default-argument mask as a fourth argument; the
     * mask is ignored.
     */
    constructor(
        nameRes: Int?,
        name: String?,
        url: String?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(nameRes, name, url)
}

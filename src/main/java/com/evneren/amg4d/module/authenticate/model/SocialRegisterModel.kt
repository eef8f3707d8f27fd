/*
 * Parcelable social sign-up data: a nullable id plus required email, name and platform.
 */
package com.evneren.amg4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialRegisterModel(
    val id: String?,
    val email: String,
    val name: String,
    val platform: String,
) : Parcelable

/*
 * Parcelable pair of an optional referral code and affiliate group id.
 */
package com.evneren.amg4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliateLinkModel(
    val refCode: String?,
    val affiliateGroupId: String?,
) : Parcelable

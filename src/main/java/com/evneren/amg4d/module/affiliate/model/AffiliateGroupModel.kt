package com.evneren.amg4d.module.affiliate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Seeds the change-affiliate-group dialog ("OBJECT"): the member and the member's current group.
 */
@Parcelize
class AffiliateGroupModel(val userId: String? = null, val username: String? = null, val affiliateGroupName: String? = null) : Parcelable

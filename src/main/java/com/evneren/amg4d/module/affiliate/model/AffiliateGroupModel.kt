package com.evneren.amg4d.module.affiliate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Seeds the change-affiliate-group dialog ("OBJECT"); no field of it is read yet.
 */
@Parcelize
class AffiliateGroupModel() : Parcelable

package com.evneren.amg4d.server.body

import com.google.gson.annotations.SerializedName

/**
 * Body of a password reset; [phone] carries the mobile code prefix.
 */
class ResetPasswordParams {
    @SerializedName("phone")
    var phone: String? = null
}

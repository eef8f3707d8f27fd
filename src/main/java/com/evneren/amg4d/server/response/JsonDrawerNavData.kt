package com.evneren.amg4d.server.response

import com.google.gson.annotations.SerializedName

/**
 * Response of the drawer navigation request.
 */
class JsonDrawerNavData(
    @SerializedName("data") val data: DrawerNavData? = null,
) : RootResponse()

data class DrawerNavData(
    @SerializedName("drawer_nav_list") val drawerNavList: DrawerNavList? = null,
)

/**
 * The game products and the named links (result pages, daily check-in, ...).
 */
data class DrawerNavList(
    @SerializedName("products") val products: ArrayList<EventProduct>? = null,
    @SerializedName("others") val others: ArrayList<OtherUrl?>? = null,
)

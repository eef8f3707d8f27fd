package com.evneren.amg4d.common.data

/**
 * An analytics event for AppsFlyer: its name and values.
 */
data class AppsFlyerData(
    val eventName: String,
    val eventValues: Map<String, String>,
)

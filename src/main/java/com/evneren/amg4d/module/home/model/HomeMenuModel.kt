package com.evneren.amg4d.module.home.model

import app.model.HomeMenuType

/**
 * One entry of the home game menu: title and icon resources and what it opens.
 */
data class HomeMenuModel(
    val titleRes: Int,
    val iconRes: Int,
    val menuType: HomeMenuType,
)

package com.evneren.amg4d.module.bet.model

/**
 * Which Bet Two line is selected, of the lines 0..[maxIndex].
 */
data class BetTwoSelectedIndexModel(
    val selectedIndex: Int?,
    val maxIndex: Int?,
)

package com.evneren.amg4d.module.bet.model

/**
 * One line of the Bet Two form: its row [index] and the bet text [value].
 */
data class BetTwoModel(
    val index: Int?,
    val value: String?,
)

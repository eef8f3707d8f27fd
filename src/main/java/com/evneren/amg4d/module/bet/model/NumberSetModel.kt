package com.evneren.amg4d.module.bet.model

/**
 * The Bet One number in number-set mode and its digit count.
 */
data class NumberSetModel(
    val number: String?,
    val digit: Int?,
)

package com.evneren.amg4d.module.bet.model

import com.evneren.amg4d.server.response.LotteryPool

/**
 * The provider keyboard's keys are lottery pools: the Bet Two screen names them ProviderDataModel
 * and hands them to CustomProviderKeyboard.setupKeyboardProvider, which takes LotteryPool.
 */
typealias ProviderDataModel = LotteryPool

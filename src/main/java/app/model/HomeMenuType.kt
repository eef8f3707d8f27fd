package app.model

/**
 * The home game menu's entries. The menu handler branches on the ordinal in this order: the
 * three bet screens, orders and referral (these need a signed-in user), then the result, live
 * result and number prediction pages.
 */
enum class HomeMenuType {
    BET_1,
    BET_2,
    BET_3,
    ORDERS,
    REFERRAL,
    RESULT,
    LIVE_RESULT,
    NUMBER_PREDICTION,
}

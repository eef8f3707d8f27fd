package app.manager

/**
 * What an app-wide [ActivityResultEvent] is about. Some listeners match events by ordinal
 * (the splash refreshes master data on 2 and 10, the wallet reloads its transactions on 4 and
 * 17, the history pager turns swiping on at 14 and off at 15), so the order is part of the
 * contract.
 */
enum class EventType {
    INTENT,
    NAVIGATE_LOGIN,
    UPDATE_HOME,
    UPDATE_PROFILE,
    WALLET_BALANCE,
    SPINNER_SELECTION,
    PROVIDER_KEYBOARD,
    PROVIDER_KEYBOARD_NEXT,
    PROVIDER_KEYBOARD_COLLAPSE,
    BET_ONE_EDIT_NUMBER,
    REFRESH_REFERRAL_LIST,
    BLOG_CATEGORY_ID,
    PROMOTION_CONTENT,
    BET_ONE_PLACE_BET,
    BET_TWO_PLACE_BET,
    BET_THREE_PLACE_BET,
    CANCEL_BET,
    DEPOSIT_FINISH,
    /** A row ("INT") was taken off the Bet One slip on its confirmation screen. */
    BET_ONE_REMOVE_ROW,
}

package app.manager

/**
 * Where a wallet screen was opened from, passed under "OPEN_TYPE" (as the enum or its name). The
 * withdraw screen is opened from the profile (PROFILE) or the wallet; the history screen opens on
 * the tab an order type belongs to (WITHDRAW_ORDER, HISTORY_ORDER, USER_TRANSFER_ORDER).
 */
enum class OpenType {
    PROFILE,
    WALLET,
    WITHDRAW_ORDER,
    HISTORY_ORDER,
    USER_TRANSFER_ORDER;

    companion object {
        /** The open type an intent extra holds, given as the enum itself or as its name. */
        @JvmStatic
        fun from(extra: Any?): OpenType? = when (extra) {
            is OpenType -> extra
            is String -> values().firstOrNull { it.name == extra }
            else -> null
        }
    }
}

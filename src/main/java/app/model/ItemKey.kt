package app.model

/** Which picker a picker result belongs to. */
enum class ItemKey {
    BANK,
    AFFILIATE_GROUP,
}

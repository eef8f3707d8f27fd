package app.config

/** Settings the app applies to every screen: the currency the user chose. */
object AppConfig {
    var currency: String? = null
        private set

    /**
     * The call form of the update with its default arguments: the first two arguments and
     * [mask] are the leftovers of that call; only the currency is given.
     */
    @JvmStatic
    fun update(@Suppress("UNUSED_PARAMETER") first: Any?, @Suppress("UNUSED_PARAMETER") second: Any?, @Suppress("UNUSED_PARAMETER") mask: Int, currency: String?) {
        this.currency = currency
    }
}

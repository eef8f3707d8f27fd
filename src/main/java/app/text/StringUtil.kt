package app.text

/** Small text helpers. */
object StringUtil {
    /** [first] followed by [second]; a missing first part counts as empty. */
    @JvmStatic
    fun concat(first: String?, second: String): String = (first ?: "") + second
}

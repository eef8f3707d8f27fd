package app.util

import android.text.Html
import android.text.Spanned
import com.evneren.amg4d.common.model.Num
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text formats of the app: dates, money amounts, the HTML of server texts, and the password
 * format rule.
 */
object DateFormatter {
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d).{6,}$")

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @JvmStatic
    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    /** A server text that may carry HTML (links, line breaks). */
    @JvmStatic
    fun format(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** [amount] with two decimals and grouping, after the [currency] code when there is one. */
    @JvmStatic
    fun format(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Num): String = formatAmount(currency, amount.toDouble())

    @JvmStatic
    fun format(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Double): String = formatAmount(currency, amount)

    @JvmStatic
    fun formatAmount(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Num): String = formatAmount(currency, amount.toDouble())

    @JvmStatic
    fun formatAmount(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Double): String = formatAmount(currency, amount)

    @JvmStatic
    fun formatCurrency(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Num): String = formatAmount(currency, amount.toDouble())

    @JvmStatic
    fun formatNumber(currency: String?, @Suppress("UNUSED_PARAMETER") mask: Int, amount: Double): String = formatAmount(currency, amount)

    private fun formatAmount(currency: String?, amount: Double): String {
        val number = DecimalFormat("#,##0.00").format(amount)
        return if (currency.isNullOrEmpty()) number else "$currency $number"
    }

    /** The text, or [default] when there is none. */
    @JvmStatic
    fun orDefault(text: String?, default: String = "-"): String = if (text.isNullOrEmpty()) default else text

    /** Whether [password] has at least 6 characters with both letters and digits. */
    @JvmStatic
    fun isValid(password: String): Boolean = PASSWORD.matches(password)
}

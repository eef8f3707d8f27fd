package app.ext

import android.os.SystemClock
import android.view.View
import java.text.DecimalFormat

/** The shortest time between two clicks that a click binding lets through. */
private const val CLICK_WINDOW_MILLIS = 500L

/**
 * Calls [action] with this view on each click, at most once per [windowMillis] (the default
 * window when null). [mask] is the default-argument mask of the decompiled call and is ignored.
 */
fun View.mRMClicks(windowMillis: Long?, action: (View) -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int) {
    val window = windowMillis ?: CLICK_WINDOW_MILLIS
    var lastClick = -window
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= window) {
            lastClick = now
            action(view)
        }
    }
}

/** A stake or amount as money text ("1,250.00"); an empty or unreadable amount shows "-". */
fun String?.toRM(): String {
    val amount = this?.replace(",", "")?.toDoubleOrNull() ?: return "-"
    return DecimalFormat("#,##0.00").format(amount)
}

/** This text, or [default] when it is null or empty. */
fun String?.txt(default: String): String = if (this.isNullOrEmpty()) default else this

/*
 * Maps each emitted Long to the current clock time as HH:mm:ss; the result depends only on when
 * apply runs.
 */
package app.home

import app.util.DateFormatter
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar

object TimeFormatter : Function<Long, String> {

    override fun apply(p0: Long): String {
        return DateFormatter.format(Calendar.getInstance().time, "HH:mm:ss")

    }
}

package app.home

import C6.d_2
import app.util.DateFormatter
import java.util.Calendar

object TimeFormatter : d_2<Long, String> {

    /**
     * p0 is ignored; this always returns the current time as 24-hour HH:mm:ss.
     */
    override fun apply(p0: Long): String {
        return DateFormatter.format(Calendar.getInstance().time, "HH:mm:ss")

    }
}

package app.commission.ui

import android.app.DatePickerDialog
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Hears the day picked in a date filter, as the millis of its start. */
fun interface DateSelectedListener {
    fun onDateSelected(date: Long)
}

/** The date picker of the date filters. */
object DatePickers {
    const val PATTERN = "yyyy-MM-dd"

    /** Opens the picker at [date] (yyyy-MM-dd; today when empty or unreadable). */
    @JvmStatic
    fun show(context: Context, date: String?, listener: DateSelectedListener) {
        val calendar = Calendar.getInstance()
        if (!date.isNullOrEmpty()) {
            try {
                SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(date)?.let { calendar.time = it }
            } catch (e: ParseException) {
                // An unreadable date opens the picker at today.
            }
        }
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = Calendar.getInstance()
                picked.clear()
                picked.set(year, month, day)
                listener.onDateSelected(picked.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}

package app.util

import android.content.Context
import android.view.View
import app.commission.ui.DatePickers
import app.commission.ui.DateSelectedListener

/** View helpers under the name some dispatchers give them. */
object ViewUtil {
    /** Shows [view] when [visible] is true; false or unknown hides it. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, keepSpace: Boolean) = DialogUtils.setVisible(view, visible == true, keepSpace)

    /** Opens the date picker at [date]; [listener] hears the day picked. */
    @JvmStatic
    fun showDatePicker(context: Context, date: String?, listener: DateSelectedListener, @Suppress("UNUSED_PARAMETER") cancelable: Boolean) =
        DatePickers.show(context, date, listener)
}

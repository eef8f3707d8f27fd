package picker

import app.commission.ui.DateSelectedListener
import app.listeners.CallbackDispatcher
import app.ui.binding.FragmentBinding

/** Shows the day picked for the commission summary in its date field. */
class DatePickedHandler(private val binding: FragmentBinding, private val kind: Int) : DateSelectedListener {
    override fun onDateSelected(date: Long) = CallbackDispatcher(binding, kind).updateDate(date)
}

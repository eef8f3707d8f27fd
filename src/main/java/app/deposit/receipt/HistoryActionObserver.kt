/*
 * Turns history page requests into dialogs: a date picker for either bound of the date range, or a
 * yes/no confirmation before cancelling an order. Dates travel as yyyy-MM-dd strings in both
 * directions. A confirmed cancel hands the chosen item to the page's view model.
 */
package app.deposit.receipt

import android.app.DatePickerDialog
import app.base.DialogCallback
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.server.response.HistoryData
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar
import java.util.Locale

/**
 * History page outputs that ask the user: 0 pick the from date, 1 pick the to date (each opens
 * on the given yyyy-MM-dd date and hands the picked date back to the page), 2 confirm cancelling
 * an order.
 */
class HistoryActionObserver(private val fragment: HistoryFragment, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            // Kinds 0 and 1 need a non-null String, or the cast throws.
            0, 1 -> pickDate(input as String)
            else -> {
                val item = input as HistoryData
                // The message names the order by its reference, else its id, else an empty string.
                DialogUtils.showCommonDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        fragment.getString(R.string.cancel_order),
                        fragment.getString(R.string.cancel_order_message, item.reference ?: item.id?.toString().orEmpty()),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.no),
                        R.drawable.ic_dialog_warning,
                        true,
                    ),
                    object : DialogCallback {
                        // Only this callback cancels; onDismiss does nothing.
                        override fun reset() = fragment.viewModel.cancelOrder(item)

                        override fun onDismiss() {}
                    },
                )
            }
        }
    }

    private fun pickDate(date: String) {
        val calendar = Calendar.getInstance()
        // Input that does not split into exactly three numbers leaves the picker on today.
        // Otherwise month 3 becomes Calendar index 2, because Calendar months start at 0.
        date.split("-").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }?.let { (year, month, day) ->
            calendar.set(year, month - 1, day)
        }
        DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, day ->
                val picked = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
                // The picker's month is 0-based, so it is raised by one and zero-padded. Kind 0
                // feeds dateSelection and kind 1 feeds statusFilter.
                if (kind == 0) fragment.dateSelection.onNext(picked) else fragment.statusFilter.onNext(picked)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}

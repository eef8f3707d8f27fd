package app.wallet

import app.manager.ActivityResultEvent
import com.evneren.amg4d.server.response.HistoryData
import io.reactivex.rxjava3.functions.Consumer

/**
 * History page inputs: 0 a tap on a row, 1 the picked to date, 2 the picked from date (both
 * yyyy-MM-dd), 3 the app-wide events (the host's status filter among them), 4 a request for the
 * next page.
 */
class HistoryValueObserver(private val viewModel: HistoryViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.onItemClick(input as HistoryData)
            1 -> viewModel.setToDate(input as String)
            2 -> viewModel.setFromDate(input as String)
            3 -> viewModel.onEvent(input as ActivityResultEvent)
            else -> viewModel.loadNextPage()
        }
    }
}

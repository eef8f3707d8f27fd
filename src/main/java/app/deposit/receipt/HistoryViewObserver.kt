package app.deposit.receipt

import app.ui.binding.PaymentPanelBinding
import com.evneren.amg4d.server.response.HistoryData
import io.reactivex.rxjava3.functions.Consumer

/**
 * History page outputs drawn on the list. Built binding first, it puts the loaded rows into the
 * page's adapter; built fragment first, it shows whether the first page is being (re)loaded on
 * the list's refresh indicator.
 */
class HistoryViewObserver private constructor(
    private val fragment: HistoryFragment,
    private val binding: PaymentPanelBinding,
    private val showsRows: Boolean,
) : Consumer<Any?> {

    constructor(binding: PaymentPanelBinding, fragment: HistoryFragment) : this(fragment, binding, true)

    constructor(fragment: HistoryFragment, binding: PaymentPanelBinding) : this(fragment, binding, false)

    override fun accept(input: Any?) {
        if (showsRows) {
            @Suppress("UNCHECKED_CAST")
            fragment.historyItems.value?.setItems(input as List<HistoryData?>)
        } else {
            binding.rightBinding.rootView.isRefreshing = input as Boolean
        }
    }
}

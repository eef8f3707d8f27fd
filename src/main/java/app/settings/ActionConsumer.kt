/*
 * Reacts to values emitted to a CheckoutFragment, choosing what to do by type. Type 0 ignores the
 * value and opens a non-cancelable confirmation dialog whose buttons report through
 * CallbackDispatcher with code 10. Any other type treats the value as an Int row index and asks
 * the fragment's current adapter, if it is a ListUpdatable, to update that row.
 */
package app.settings

import app.base.ListUpdatable
import app.listeners.CallbackDispatcher
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.functions.Consumer

class ActionConsumer(val fragment: CheckoutFragment, val type: Int) : Consumer<Any> {

    /**
     * With a type other than 0, a value that is not an Int throws ClassCastException at the cast,
     * and a null adapter or a non-ListUpdatable adapter makes the update a no-op.
     */
    override fun accept(value: Any) {
        when (type) {
            0 ->
                DialogUtils.showCommonDialog(
                    fragmentManager = fragment.childFragmentManager,
                    commonDialogModel = CommonDialogModel(
                        title = fragment.getString(R.string.analytics),
                        message = fragment.getString(R.string.payload_trace),
                        positiveLabel = fragment.getString(R.string.enforce),
                        negativeLabel = fragment.getString(R.string.discard),
                        imageRes = null,
                        cancelable = false,
                    ),
                    callback = CallbackDispatcher(fragment, 10),
                )
            else -> (value as Int).let { index -> (fragment.adapterState.value as ListUpdatable?)?.update(index = index) }
        }
    }
}

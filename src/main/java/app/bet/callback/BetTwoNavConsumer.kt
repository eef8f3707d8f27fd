/*
 * Kind 0 takes an Int and refreshes just that row of the bet two screen; any other kind takes a
 * Unit signal and finishes the activity.
 */
package app.bet.callback

import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Row updates and closing of the bet two screen.
 */
class BetTwoNavConsumer(val activity: BetTwoActivity, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                // The index is passed to updateRow as it is, with no range check here.
                val it = result as Int
                activity.updateRow(it)
            }
            else -> {
                result as Unit
                activity.finish()
            }
        }
    }
}

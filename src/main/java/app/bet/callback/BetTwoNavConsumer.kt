package app.bet.callback

import C6.c_2
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity

/**
 * Row updates and closing of the bet two screen.
 */
class BetTwoNavConsumer(val activity: BetTwoActivity, val kind: Int) : c_2<Any> {
    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                // The Int is the index of the row to update.
                val it = result as Int
                activity.updateRow(it)
            }
            else -> {
                // The cast checks for the Unit signal before the screen closes.
                result as Unit
                activity.finish()
            }
        }
    }
}

/*
 * Consumes Unit signals for the bet two screen. Kind 0 refreshes rows 0 to 49 in order with fifty
 * updateRow calls; any other kind opens the help screen.
 */
package app.bet.callback

import android.content.Intent
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.amg4d.module.bet.ui.activity.HowToBetTwoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Updates all rows, or opens the bet two help screen.
 */
class BetTwoHelpConsumer(val activity: BetTwoActivity, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        // Every emission must be Unit, or the cast throws before either branch runs.
        result as Unit
        when (kind) {
            0 -> for (i in 0 until 50) activity.updateRow(i)
            else -> {
                activity.startActivity(Intent(activity.activityContext(), HowToBetTwoActivity::class.java))
                // Passing 0 for both animations opens the help screen with no transition.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}

/*
 * Forwards an amount fixed at construction to one of two activities. Mode 0 casts owner to
 * BetTwoActivity and emits the amount on amountClick, then on amountSelect. Any other mode casts
 * owner to SpinnerProviderPickerActivity and emits it on providerClick. Each call returns Unit.
 */
package app.bet.callback

import android.view.View
import app.base.BaseActivity
import com.evneren.amg4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity

/**
 * Item click listener that passes [amount] on to the owning activity.
 */
class BetTwoAmountClickListener(val owner: BaseActivity, val amount: Int, val mode: Int) : Function1<Any, Any> {
    override operator fun invoke(result: Any): Any =
        when (mode) {
            0 -> {
                val o = owner as BetTwoActivity
                result as View
                o.amountClick.onNext(amount)
                o.amountSelect.onNext(amount)
                Unit
            }
            else -> {
                val o = owner as SpinnerProviderPickerActivity
                result as View
                o.providerClick.onNext(amount)
                Unit
            }
        }
}

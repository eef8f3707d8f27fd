package app.ui.input

import app.base.BaseListFragment
import app.ui.binding.CurrencyItemHolder

/**
 * The reset password screen as input for its view model: the screen, its binding and the
 * input's version ([kind] 1: phone number only). The screen wires the inputs itself, so nothing
 * reads it yet.
 */
class ResetPasswordInput(val screen: BaseListFragment, val binding: CurrencyItemHolder, val kind: Int)

package app.deposit.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.ui.binding.FragmentDepositFormBinding

/**
 * A deposit form page (an amount and submit) whose amount error the shared dispatchers draw
 * (MultiActionListener 19, ResultDispatcher 15). No deposit option opens it.
 */
class DepositFormFragment : BaseBindingFragment<FragmentDepositFormBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDepositFormBinding =
        FragmentDepositFormBinding.inflate(inflater, container, false)
}

/*
 * Inflates an EmptyLayoutBinding and, once its view exists, marks itself cancelable.
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.EmptyLayoutBinding

class TextDialogFragment : BaseFragment<EmptyLayoutBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EmptyLayoutBinding {
        return EmptyLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on each view creation, so a recreated view stays cancelable as well.
        isCancelable = true
    }

}

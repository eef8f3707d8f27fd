package observers

import android.view.View
import app.ui.binding.FragmentBinding
import io.reactivex.rxjava3.functions.Consumer

/** Shows the from date of the commission summary (kind 11); an empty date shows the hint again. */
class BindingTextObserver(private val binding: FragmentBinding, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        val date = t as String
        binding.innerCommission.fromDateShimmer.visibility = if (date.isEmpty()) View.VISIBLE else View.GONE
        binding.innerCommission.fromDateTextView.text = date
    }
}

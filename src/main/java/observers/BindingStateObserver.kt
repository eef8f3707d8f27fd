package observers

import android.view.View
import app.ui.binding.FragmentBinding
import io.reactivex.rxjava3.functions.Consumer

/** Shows the to date of the commission summary (kind 13); an empty date shows the hint again. */
class BindingStateObserver(private val binding: FragmentBinding, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        val date = t as String
        binding.innerCommission.toDateShimmer.visibility = if (date.isEmpty()) View.VISIBLE else View.GONE
        binding.innerCommission.toDateTextView.text = date
    }
}

package app.commission.ui

import app.ui.binding.SearchListBinding2
import io.reactivex.rxjava3.functions.Consumer

class SearchFieldConsumer : Consumer<Any?> {

    private val type: Int
    private val fragment: ReferralListFragment
    private val binding: SearchListBinding2

    /**
     * The two constructors differ only in argument order, and that order sets the type. (fragment,
     * binding) opens the from-date picker. (binding, fragment) clears the date filter.
     */
    constructor(fragment: ReferralListFragment, binding: SearchListBinding2) {
        type = 0
        this.fragment = fragment
        this.binding = binding
    }

    constructor(binding: SearchListBinding2, fragment: ReferralListFragment) {
        type = 1
        this.binding = binding
        this.fragment = fragment
    }

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // t must be a String. The cast also smart-casts t for the call below.
                t as String
                DatePickers.show(fragment.requireContext(), t,
                    DatePickedListener(
                        2,
                        binding, fragment
                    ))
            }
            else -> {
                // Clears both date fields and their subjects
                binding.dateFilterLayout.fromDateTextView.setText("")
                // Each text field is cleared before its subject is emitted, so the view already
                // shows the empty field.
                fragment.searchSubject.onNext("")
                binding.dateFilterLayout.toDateTextView.setText("")
                fragment.resetSubject.onNext("")
            }
        }
    }
}

package app.callback

import android.content.Intent
import android.view.View
import app.adapter.CommRateAdapter
import app.commission.model.InvitePlan
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.DatePickedListener
import app.commission.ui.DatePickers
import app.commission.ui.ReferralListFragment
import androidx.fragment.app.Fragment
import app.ui.binding.FormSpinnerBinding2
import app.ui.binding.ImageRowBinding
import app.ui.binding.NestedBinding
import app.ui.binding.SearchListBinding2
import app.util.DateFormatter
import app.util.ValidationUtil
import com.evneren.amg4d.util.ValidateModel
import com.evneren.amg4d.module.home.ui.activity.HowToEarnActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the affiliate pages, by [kind]:
 * 3 opens the from-date picker of the bonus commission list (a = fragment, b = binding);
 * 4 opens the to-date picker of the referral list (a = fragment, b = binding);
 * 5 shows the invite page's plan: the chosen group, its link and the plan's groups, and makes
 * the plan's icon open "how to earn" (a = binding, b = the invite fragment);
 * 6 shows the login's password check under the password field (a = binding, b = the fragment).
 * Other kinds go to [app.ui.callbacks.ResultDispatcher], which takes the same three values.
 */
class CallbackDispatcher(private val kind: Int, private val a: Any, private val b: Any) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            3 -> {
                val fragment = a as BonusCommissionListFragment
                val binding = b as NestedBinding
                DatePickers.show(fragment.requireContext(), t as String?) { date ->
                    val text = DateFormatter.format(date, DatePickers.PATTERN)
                    binding.innerBinding.fromDateShimmer.visibility = View.GONE
                    binding.innerBinding.fromDateTextView.text = text
                    fragment.fromDateState.onNext(text)
                }
            }
            4 -> {
                val fragment = a as ReferralListFragment
                DatePickers.show(fragment.requireContext(), t as String?, DatePickedListener(3, b as SearchListBinding2, fragment))
            }
            5 -> {
                val binding = a as ImageRowBinding
                val plan = t as InvitePlan
                binding.planSpinner.editTextText = plan.selected?.name.orEmpty()
                binding.labelTextView.text = plan.link
                (binding.itemList.adapter as? CommRateAdapter)?.setItems(plan.groups)
                // The plan's icon explains how the commission is earned.
                binding.iconImageView.setOnClickListener {
                    it.context.startActivity(Intent(it.context, HowToEarnActivity::class.java))
                }
            }
            6 -> (a as FormSpinnerBinding2).typeInput.setValidation(ValidationUtil.resolve((b as Fragment).requireContext(), t as ValidateModel))
            // The other kinds are the screens' results that ResultDispatcher shows.
            else -> app.ui.callbacks.ResultDispatcher(kind, a, b).accept(t!!)
        }
    }
}

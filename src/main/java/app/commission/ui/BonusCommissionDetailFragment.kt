/*
 * Shows one BonusCommission passed in the arguments as four text fields. onCreate sets the
 * CustomBottomSheetTheme style and copies the "OBJECT" argument into commissionState.
 * onViewCreated reads that state once and writes it into the binding, so later changes to
 * commissionState are not shown.
 */
package app.commission.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.util.LiveDataFactory
import app.util.format
import com.evneren.amg4d.R
import app.base.BaseBindingFragment
import com.evneren.amg4d.server.response.BonusCommission
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.PlayerInfoBinding

class BonusCommissionDetailFragment : BaseBindingFragment<PlayerInfoBinding>() {

    /**
     * Empty unless the arguments held a BonusCommission; when it is empty, every text below is set
     * to null.
     */
    val commissionState = LiveDataFactory.create<BonusCommission>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerInfoBinding {
        val view = inflater.inflate(R.layout.player_info, container, false)
        var missingId = R.id.actionText
        val actionText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.actionText)
        if (actionText != null) {
            missingId = R.id.valueText
            val valueText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.valueText)
            if (valueText != null) {
                // itemFrameLayout must exist, but it is only checked and is not passed to
                // PlayerInfoBinding.
                missingId = R.id.itemFrameLayout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemFrameLayout) != null) {
                    missingId = R.id.labelText
                    val labelText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.labelText)
                    if (labelText != null) {
                        missingId = R.id.subText
                        val subText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subText)
                        if (subText != null) {
                            return PlayerInfoBinding(
                                view as LinearLayout,
                                actionText,
                                valueText,
                                labelText,
                                subText
                            )
                        }
                    }
                }
            }
        }
        // Names the first view whose lookup failed; views after it were never looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetTheme)

        arguments?.also {
            val bonusCommission =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("OBJECT", BonusCommission::class.java)
                } else {
                    it.getParcelable<Parcelable>("OBJECT") as? BonusCommission
                }
            bonusCommission?.let { commissionState.onNext(it) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // Field names do not match their content: subText shows transactionType, valueText
            // shows createdAt, labelText shows status, and actionText shows the amount.
            subText.text = commissionState.value?.transactionType
            valueText.text = commissionState.value?.createdAt
            labelText.text = commissionState.value?.status
            // The amount is run through the format extension only when present; a null amount
            // leaves actionText with null text.
            actionText.text = commissionState.value?.amount?.let {
                it.format()
            }
        }
    }
}

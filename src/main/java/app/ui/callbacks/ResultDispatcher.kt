/*
 * Applies one emitted value to a screen, with the integer kind given at construction choosing the
 * work. Each kind fixes what owner and data must be: a view binding, an activity or a fragment.
 * Which of the two holds which type differs between kinds, so a mismatch fails with a
 * ClassCastException at the first cast. Most branches turn a ValidateModel into an input's
 * validation state. The others fill lists, open date pickers, set up a web view, or show
 * withdrawal, deposit and profile details.
 */
package app.ui.callbacks

import androidx.viewbinding.ViewBindings
import app.bet.callback.BetTwoAmountClickListener as ClickAction
import adapter.PoolProviderAdapter
import app.commission.ui.AffiliateGroupFragment
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.DateRangeFragment
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import login.LoginFragment
import app.base.ListAdapterHolder as BaseListAdapter
import app.bet.BetTwoFragment
import checkin.WebAppInterface
import checkin.WebDialog
import com.evneren.amg4d.base.DailyCheckInModel
import com.evneren.amg4d.base.PoolProviderModel
import com.evneren.amg4d.base.SpinnerProviderModelListData
import com.evneren.amg4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.amg4d.module.bet.model.BetTwoModel
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.module.wallet.ui.activity.TransferActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.amg4d.server.response.PaymentGateway
import com.evneren.amg4d.server.response.Product
import com.evneren.amg4d.server.response.User
import com.evneren.amg4d.server.response.WithdrawalMasterDataCover
import com.evneren.amg4d.util.ValidateModel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import databinding.ActivityAddCommissionPlanBinding
import databinding.ActivityAddNewMemberBinding
import databinding.ActivityChangePasswordBinding
import databinding.ActivityOrderDetailBinding
import databinding.ActivityProfileBinding
import databinding.ActivityResetPasswordBinding
import databinding.ActivitySpinnerProviderPickerBinding
import databinding.ActivityTransferBinding
import databinding.ActivityWithdrawBinding
import databinding.DateRangeAdapter
import databinding.DialogWebBinding
import databinding.FragmentAffiliateGroupBinding
import databinding.FragmentDateRangeBinding
import app.ui.binding.FragmentDepositBinding
import databinding.FragmentDepositDetailBinding
import databinding.FragmentDepositFormBinding
import databinding.FragmentLoginBinding
import databinding.FragmentUploadReceiptBinding
import app.deposit.receipt.DepositDetailFragment
import deposit.DepositFormFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.UploadReceiptFragment
import picker.DatePickedAction
import picker.DatePickedHandler
import app.text.StringUtil
import app.util.DateFormatter as FormatUtil
import app.util.LiveDataFactory as RxUtil
import app.util.ValidationUtil
import app.util.ViewUtil
import java.util.Objects

/**
 * owner and data are untyped and are cast only inside accept, so the caller must pair them with a
 * kind whose branch expects exactly those types.
 */
class ResultDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val data: Any?
) : Consumer<Any> {

    /**
     * Runs once per emission; t must match the branch's cast, for example a Double for kind 0, a
     * String for kinds 2, 4 and 8, and a ValidateModel for the validation kinds.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val binding = owner as ActivityAddCommissionPlanBinding
                val activity = data as AddCommissionPlanActivity
                // The Double is formatted by FormatUtil.formatNumber, gets a "%" suffix and fills
                // the argument of a string resource shown in percentTextView.
                val grossTotal = t as Double
                binding.percentTextView.text = activity.getString(
                    2131820810,
                    StringUtil.concat(FormatUtil.formatNumber(null, 11, grossTotal), "%")
                )
            }
            1 -> {
                val binding = owner as ActivityAddNewMemberBinding
                val activity = data as AddNewMemberActivity
                val validate = t as ValidateModel
                // ValidationUtil.resolve maps the ValidateModel to the state set on the input.
                // Kinds 3, 5, 6, 12, 15, 18 and 22 repeat this with other bindings, using
                // requireContext when the holder is a fragment.
                binding.inputEditText.setValidation(ValidationUtil.resolve(activity, validate))
            }
            2 -> {
                val fragment = owner as BonusCommissionListFragment
                val adapter = data as DateRangeAdapter
                val dateString = t as String
                // The String from t is passed as the picker's date, and the pick is handed to a
                // DatePickedAction built from this adapter and fragment.
                ViewUtil.showDatePicker(
                    fragment.requireContext(),
                    dateString,
                    DatePickedAction(2, adapter, fragment),
                    false
                )
            }
            3 -> {
                val group = owner as FragmentAffiliateGroupBinding
                val fragment = data as AffiliateGroupFragment
                val validate = t as ValidateModel
                group.spinnerEditText.setValidation(ValidationUtil.resolve(fragment.requireContext(), validate))
            }
            4 -> {
                val fragment = owner as DateRangeFragment
                val host = data as FragmentDateRangeBinding
                val dateString = t as String
                // Same picker call as kind 2, but the pick goes to a DatePickedHandler over the
                // date range binding instead of an adapter.
                ViewUtil.showDatePicker(
                    fragment.requireContext(),
                    dateString,
                    DatePickedHandler(host, 1),
                    false
                )
            }
            5 -> {
                val binding = owner as ActivityResetPasswordBinding
                val activity = data as ResetPasswordActivity
                val validate = t as ValidateModel
                binding.inputEditText.setValidation(ValidationUtil.resolve(activity, validate))
            }
            6 -> {
                val binding = owner as FragmentLoginBinding
                val fragment = data as LoginFragment
                val validate = t as ValidateModel
                binding.spinnerEditText.setValidation(ValidationUtil.resolve(fragment.requireContext(), validate))
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val out = owner as ArrayList<BetTwoModel>
                val fragment = data as BetTwoFragment
                val adapter = fragment.betTwoModels
                // Each newline-separated piece becomes a row; text ending in a newline yields a
                // trailing empty line that still counts toward both limits.
                val lines = (t as String)
                    .split("\n")
                // Below 50 lines, rows are indexed from 0 and padded. At 50 or more, each index
                // from 50 upward is first reported on overLimitIndex and no padding is added.
                // Example: 52 lines emit 50 and 51, then add 52 rows.
                if (lines.size < 50) {
                    lines.forEachIndexed { index, line ->
                        out.add(BetTwoModel(index, line))
                        // Two separate BetTwoModel instances are built from the same index and
                        // line, so out and betTwoModels never share an object.
                        adapter.onNext(BetTwoModel(index, line))
                    }
                    // Pad with empty rows up to 25
                    for (fill in lines.size until 25) {
                        // Example: 3 lines give rows 0 to 2 with text and rows 3 to 24 empty, 25
                        // in all; with 30 lines this loop does nothing, since 30 until 25 is
                        // empty.
                        out.add(BetTwoModel(fill, ""))
                        adapter.onNext(BetTwoModel(fill, ""))
                    }
                } else {
                    // Over-limit indexes are emitted before any row, so observers of
                    // overLimitIndex see them ahead of the rows that carry those lines.
                    for (i in 50 until lines.size) {
                        fragment.overLimitIndex.onNext(i)
                    }
                    lines.forEachIndexed { index, line ->
                        out.add(BetTwoModel(index, line))
                        adapter.onNext(BetTwoModel(index, line))
                    }
                }
            }
            9 -> {
                val binding = owner as DialogWebBinding
                val dialog = data as WebDialog
                val config = t as DailyCheckInModel
                // All settings and both clients are in place before loadUrl, so the first load
                // already uses them.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.loadsImagesAutomatically = true
                binding.webView.settings.builtInZoomControls = true
                binding.webView.settings.displayZoomControls = false
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.databaseEnabled = true
                binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                binding.webView.webChromeClient = dialog.ChromeClient()
                binding.webView.webViewClient = dialog.WebClient()
                // A null url falls back to an empty string rather than skipping the load.
                binding.webView.loadUrl(config.url ?: "")
                // Page scripts reach a WebAppInterface bound to this dialog under the name
                // jsInterface.
                binding.webView.addJavascriptInterface(WebAppInterface(dialog), "jsInterface")
                ViewUtil.setVisible(binding.headerView, config.visible, false)
            }
            11 -> {
                val binding = owner as ActivityOrderDetailBinding
                val activity = data as OrderDetailActivity
                val detailList = t as ArrayList<*>
                // The list layout is visible only for a non-empty list. The adapter is given the
                // list either way, and nothing is set while the holder has no adapter.
                ViewUtil.setVisible(binding.listLayout, detailList.size > 0, false)
                activity.adapterHolder.value?.setItems(detailList)
            }
            12 -> {
                val group = owner as ActivityTransferBinding
                val activity = data as TransferActivity
                val validate = t as ValidateModel
                group.inputEditText.setValidation(ValidationUtil.resolve(activity, validate))
            }
            13 -> {
                val activity = owner as WithdrawActivity
                val binding = data as ActivityWithdrawBinding
                val cover = t as WithdrawalMasterDataCover
                // The cover is pushed to withdrawalMasterData before any view changes, so
                // subscribers get it even when no bank is listed.
                activity.withdrawalMasterData.onNext(cover)
                // A null placeholder leaves whatever hint the field already had.
                cover.withdrawalPlaceholder?.let { hint ->
                    binding.amountEditText.hint = hint
                }
                // With at least one bank, only the first bank's name, holder and account number
                // are shown. With none, the empty-bank layout replaces both bank layouts.
                if (cover.banks.isNotEmpty()) {
                    binding.bankLayout.visibility = View.VISIBLE
                    binding.emptyBankLayout.visibility = View.GONE
                    binding.bankDetailLayout.visibility = View.VISIBLE
                    binding.bankNameTextView.setTextViewValue(cover.banks.firstOrNull()?.bankName)
                    binding.bankHolderNameTextView.setTextViewValue(cover.banks.firstOrNull()?.bankHolderName)
                    binding.bankAccNoTextView.setTextViewValue(cover.banks.firstOrNull()?.bankAccNo)
                } else {
                    binding.bankLayout.visibility = View.GONE
                    binding.emptyBankLayout.visibility = View.VISIBLE
                    binding.bankDetailLayout.visibility = View.GONE
                }
            }
            15 -> {
                val group = owner as FragmentDepositFormBinding
                val fragment = data as DepositFormFragment
                val validate = t as ValidateModel
                group.spinnerEditText.setValidation(ValidationUtil.resolve(fragment.requireContext(), validate))
            }
            16 -> {
                val binding = owner as FragmentUploadReceiptBinding
                val fragment = data as UploadReceiptFragment
                val product = t as Product
                binding.titleTextView.text =
                    "${product.name} ${fragment.getString(2131821169)}"
            }
            17 -> {
                val fragment = owner as DepositFragment
                val binding = data as FragmentDepositBinding
                val gateway = t as PaymentGateway
                val base = fragment.getString(2131820596)
                val minLabel = fragment.getString(2131820926)
                val minVal = gateway.minAmount
                val maxLabel = fragment.getString(2131820922)
                val maxVal = gateway.maxAmount
                // Example: with minAmount 10 and maxAmount 500 the hint reads base (minLabel 10 /
                // maxLabel 500), each label taken from its string resource.
                binding.amountEditText.hint = "$base ($minLabel $minVal / $maxLabel $maxVal)"
            }
            18 -> {
                val binding = owner as FragmentDepositDetailBinding
                val fragment = data as DepositDetailFragment
                val validate = t as ValidateModel
                binding.spinnerEditText.setValidation(ValidationUtil.resolve(fragment.requireContext(), validate))
            }
            20 -> {
                val binding = owner as ActivitySpinnerProviderPickerBinding
                val activity = data as SpinnerProviderPickerActivity
                val providerList = t as ArrayList<*>
                // Old rows are cleared first, so each emission rebuilds the container with one
                // inflated row per provider group.
                binding.providerContainer.removeAllViews()
                for (i in 0 until providerList.size) {
                    val root = activity.layoutInflater.inflate(
                        2131427504,
                        null as ViewGroup?,
                        false
                    )
                    // resId holds the id of the child being looked up. On the first lookup that
                    // fails, the loop falls through to the throw below, whose message names that
                    // view.
                    var resId = 2131231498
                    if (ViewBindings.findChildViewById<View>(root, 2131231498) != null) {
                        resId = 2131231500
                        val header = ViewBindings.findChildViewById<View>(root, 2131231500)
                        if (header != null) {
                            resId = 2131231518
                            val list = ViewBindings.findChildViewById<RecyclerView>(root, 2131231518)
                            if (list != null) {
                                val layout = root as ConstraintLayout
                                // The header click is throttled and tied to the activity's
                                // disposables; the row index i is passed to the click action.
                                RxUtil.throttleClick(header, activity.disposableHolder(), ClickAction(activity, i, 1), 2)
                                val subAdapter: BaseListAdapter<PoolProviderModel> = PoolProviderAdapter()
                                list.adapter = subAdapter
                                // The group's providers are copied into a new ArrayList; a null
                                // group or null providers hands setItems null.
                                subAdapter.setItems(
                                    (providerList[i] as SpinnerProviderModelListData?)
                                        ?.providers
                                        ?.toList()
                                        ?.let { ArrayList(it) }
                                )
                                binding.providerContainer.addView(layout)
                                // continue skips the throw, so the throw is reached only when one
                                // of the three lookups failed.
                                continue
                            }
                        }
                    }
                    val name = root.resources.getResourceName(resId)
                    // A missing view stops the whole rebuild, while rows added before it stay in
                    // the container.
                    throw NullPointerException("Missing required view with ID: ".plus(name))
                }
            }
            22 -> {
                val binding = owner as ActivityChangePasswordBinding
                val activity = data as ChangePasswordActivity
                val validate = t as ValidateModel
                binding.inputEditText.setValidation(ValidationUtil.resolve(activity, validate))
            }
            else -> {
                // Every kind without its own branch, including 7, 10, 14, 19 and 21, lands here
                // and must bring a profile binding, a ProfileActivity and a User.
                val binding = owner as ActivityProfileBinding
                val activity = data as ProfileActivity
                val user = t as User
                binding.contentLayout.visibility = View.VISIBLE
                // A null packageName is not pushed to packageNameRelay.
                user.packageName?.let { bgColor ->
                    activity.packageNameRelay.onNext(bgColor)
                }
                binding.usernameTextView.setTextViewValue(user.username)
                // capitalize upper-cases only the first character, so "gold" is passed to the
                // string resource as "Gold".
                @Suppress("DEPRECATION")
                binding.packageTextView.text = activity.getString(
                    2131821065,
                    user.packageName?.capitalize()
                )
                // The username, name, email and dob fields are each passed with "-" as the default
                // for FormatUtil.orDefault.
                binding.headerUsernameTextView.text = FormatUtil.orDefault(user.username, "-")
                binding.nameTextView.setTextViewValue(FormatUtil.orDefault(user.name, "-"))
                binding.emailTextView.setTextViewValue(FormatUtil.orDefault(user.email, "-"))
                binding.dobTextView.setTextViewValue(FormatUtil.orDefault(user.dob, "-"))
                // A gender of "m" picks one string resource and any other non-empty value picks
                // the other, while null or empty shows "-".
                binding.genderTextView.setTextViewValue(
                    if (user.gender.isNullOrEmpty()) {
                        "-"
                    } else {
                        activity.getString(
                            if (user.gender == "m") 2131820899 else 2131820801
                        )
                    }
                )
            }
        }
    }
}

/*
 * Routes many UI callbacks through one class: the constructor's kind selects a branch, and target
 * and arg carry the objects that branch casts them to, usually a view binding and its screen. As
 * an Rx Consumer, accept takes each emitted value t and does one of these: shows a validation
 * error on one field, fills views and pager adapters from a response, or resets a date filter. As
 * a Task listener, onComplete handles only kinds 5 and 6, saving the task's string result before
 * starting login or registration. No cast is checked first, so a kind paired with the wrong
 * objects throws ClassCastException at its first cast.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.widget.EditText
import androidx.core.os.bundleOf
import app.backend.BetTabsFragment
import app.backend.LotteryItemFragment
import app.base.AnnouncementsPagerAdapter as PagerFragmentAdapter
import app.bet.BetTwoFragment
import app.bet.adapter.RoundListAdapter
import app.callback.KoinDefinitionHelper
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.InviteLinkFragment
import app.deposit.receipt.DepositFormFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.UploadReceiptFragment
import app.lottery.adapter.PrizeAdapter
import app.qr.QrCodeGenerator
import app.register.BaseErrorFragmentViewModel
import app.register.RegisterViewModel
import app.res.DrawableLoader as Drawables
import io.reactivex.rxjava3.functions.Consumer
import app.settings.CheckoutFragment
import app.settings.PackageDetailFragment
import app.callback.KoinDefinitionHelper as TabStrategy
import app.ui.binding.ActivityAddCommissionPlanBinding
import app.ui.binding.ActivityAddNewMemberBinding
import app.ui.binding.ActivityBetOneConfirmationBinding
import app.ui.binding.ActivityBetTwoBinding
import app.ui.binding.ActivityChangePasswordBinding
import app.ui.binding.ActivityEditProfileBinding
import app.ui.binding.ActivityProfileBinding
import app.ui.binding.FragmentBetTabsBinding
import app.ui.binding.FragmentCheckoutBinding
import app.ui.binding.FragmentCommissionListBinding
import app.ui.binding.FragmentDepositBinding
import app.ui.binding.FragmentDepositFormBinding
import app.ui.binding.FragmentInviteLinkBinding
import app.ui.binding.FragmentLoginBinding
import app.ui.binding.FragmentLotteryItemBinding
import app.ui.binding.FragmentUploadReceiptBinding
import app.util.ValidationUtil
import app.util.ViewUtil
import com.evneren.amg4d.R
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.account.ui.activity.EditProfileActivity
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.module.bet.model.BetTwoModel
import com.evneren.amg4d.module.bet.model.BetTwoSelectedIndexModel
import com.evneren.amg4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.amg4d.server.response.LotteryData
import com.evneren.amg4d.server.response.LotteryResultCover
import com.evneren.amg4d.server.response.Package
import com.evneren.amg4d.server.response.ReferralCover
import com.evneren.amg4d.util.ValidateModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayoutMediator
import login.LoginFragment

/**
 * kind is fixed at construction and both callbacks switch on it, so each instance serves one
 * purpose; target and arg must match the types that kind's branch expects.
 */
class MultiActionListener(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Consumer<Any?>,
    OnCompleteListener<String> {
    /**
     * Kinds not matched below, including 5 and 6, fall to the profile branch at the end, so an
     * instance built for onComplete would fail its casts if subscribed as a Consumer.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 1, 4, 19, 20, 22 and 23 share one shape: ValidationUtil turns the
                // ValidateModel into error text, using the screen as the Context, and the branch
                // sets that text on one field of the binding.
                val binding = target as ActivityAddCommissionPlanBinding
                val activity = arg as AddCommissionPlanActivity
                val validationModel = t as ValidateModel
                binding.planEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
            }

            1 -> {
                val binding = target as ActivityAddNewMemberBinding
                val activity = arg as AddNewMemberActivity
                val validationModel = t as ValidateModel
                // Only the confirm-password field is set here; the password and mobile fields of
                // the same binding are set by ValidateModelListener.
                binding.confirmPasswordEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
            }

            2 -> {
                // t is ignored. Any emission clears both date fields and pushes an empty string
                // into each date state, each field before its state, so the filter state matches
                // the blanked text.
                val binding = target as FragmentCommissionListBinding
                val fragment = arg as BonusCommissionListFragment
                binding.dateFilterLayout.fromDateEditText.setText("")
                fragment.fromDateState.onNext("")
                binding.dateFilterLayout.toDateEditText.setText("")
                fragment.toDateState.onNext("")
            }

            3 -> {
                val binding = target as FragmentInviteLinkBinding
                val fragment = arg as InviteLinkFragment
                val response = t as ReferralCover
                // The text is set even when referrerLink is null; the QR code is built only for a
                // non-null link.
                binding.referralLinkTextView.setText(response.referrerLink)
                response.referrerLink?.let { link ->
                    val sizeDp = 128
                    // 128 dp is converted to pixels with the display density and then truncated,
                    // e.g. density 2.75 gives 352 px; this is the size passed to QrCodeGenerator.
                    val sizePx =
                        TypedValue
                            .applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                sizeDp.toFloat(),
                                fragment.requireContext().resources.displayMetrics,
                            ).toInt()
                    val qr = QrCodeGenerator(link, sizePx)
                    try {
                        qr.color = Color.RED
                        val bitmap: Bitmap = qr.generate(fragment.dimens().dpToPx(2f))
                        (fragment.binding!! as FragmentInviteLinkBinding).qrCodeImageView.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        // Any exception from generating or showing the bitmap is printed and a
                        // fixed drawable is shown instead, so the image view still gets content
                        // after a failure.
                        e.printStackTrace()
                        (fragment.binding!! as FragmentInviteLinkBinding).qrCodeImageView.setImageDrawable(
                            Drawables.getDrawable(fragment.contextHolder().context, R.drawable.img_shape_15),
                        )
                    }
                }
            }

            4 -> {
                // requireContext throws if the fragment is not attached when the error arrives;
                // the same holds for kinds 19 and 20.
                val binding = target as FragmentLoginBinding
                val fragment = arg as LoginFragment
                val validationModel = t as ValidateModel
                binding.spinnerEditText.setValidateError(
                    ValidationUtil.getErrorText(fragment.requireContext(), validationModel),
                )
            }

            7 -> {
                val binding = target as ActivityBetOneConfirmationBinding
                val activity = arg as BetOneConfirmationActivity
                // t must be an ArrayList. The empty-state layout is made visible only when the
                // list has no items. Items are passed on only if roundAdapter yields a non-null
                // RoundListAdapter.
                val betList = t as ArrayList<*>
                ViewUtil.setVisible(binding.emptyLayout.rootLayout, betList.isEmpty(), false)
                val adapter = activity.roundAdapter.getValue() as RoundListAdapter?
                adapter?.setItems(betList)
            }

            8 -> {
                val binding = target as ActivityBetTwoBinding
                val activity = arg as BetTwoActivity
                val model = t as BetTwoSelectedIndexModel
                // Both indexes are nullable; a null one or a negative maxIndex returns with
                // nothing changed, otherwise rows 0..maxIndex inclusive are visited.
                val maxIndex = model.maxIndex
                val selectedIndex = model.selectedIndex
                if (maxIndex == null || selectedIndex == null || maxIndex < 0) return
                (0..maxIndex).forEach { index ->
                    val child = binding.betLinearLayout.getChildAt(index)
                    // getChildAt returns null past the last child, so for such rows the focus step
                    // is skipped but setItemBackgroundColor is still called.
                    val editText = child?.findViewById<EditText>(R.id.betEditText)
                    // Example: maxIndex 3 and selectedIndex 1 give row 1 the primary colour and
                    // focus, while rows 0, 2 and 3 get the secondary colour with focus cleared; a
                    // selectedIndex above maxIndex leaves every row unselected.
                    if (selectedIndex == index) {
                        // select
                        activity.setItemBackgroundColor(index, R.color.colorPrimary)
                        editText?.requestFocus()
                    } else {
                        // unselect
                        activity.setItemBackgroundColor(index, R.color.colorSecondary)
                        editText?.clearFocus()
                    }
                }
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val oneList = target as ArrayList<BetTwoModel>
                val fragment = arg as BetTwoFragment
                // Row 0 is labelled "D", row 1 "#", the rest are blank
                (0..49).forEach {
                    when (it) {
                        1 -> {
                            oneList.add(BetTwoModel(it, "#"))
                            fragment.betTwoModelSubject.onNext(BetTwoModel(it, "#"))
                        }

                        0 -> {
                            oneList.add(BetTwoModel(it, "D"))
                            fragment.betTwoModelSubject.onNext(BetTwoModel(it, "D"))
                        }

                        else -> {
                            oneList.add(BetTwoModel(it, ""))
                            fragment.betTwoModelSubject.onNext(BetTwoModel(it, ""))
                        }
                    }
                }
            }

            11 -> {
                val binding = target as FragmentBetTabsBinding
                val fragment = arg as BetTabsFragment
                val response = t as LotteryResultCover
                // notEmptyCheck is null when lotteryData is null, and that null is passed to
                // setVisible as is.
                val notEmptyCheck = response.lotteryData?.isNotEmpty()
                ViewUtil.setVisible(binding.resultLinearLayout, notEmptyCheck, false)
                val lotteryData = response.lotteryData
                val adapter = PagerFragmentAdapter(fragment)
                // One LotteryItemFragment is added per entry, in list order, each holding its
                // entry under the "OBJECT" argument key; a null list leaves the adapter empty, but
                // it is still set on the pager.
                lotteryData?.forEach {
                    val lotteryItemFragment = LotteryItemFragment()
                    lotteryItemFragment.arguments =
                        bundleOf(
                            Pair(
                                "OBJECT",
                                it,
                            ),
                        )
                    adapter.addFragment(lotteryItemFragment)
                }

                (fragment.binding!! as FragmentBetTabsBinding).viewPager.adapter = adapter
                // A new mediator is attached on every emission, after the adapter is set, because
                // TabLayoutMediator.attach needs the ViewPager2 to already have an adapter.
                TabLayoutMediator(
                    (fragment.binding!! as FragmentBetTabsBinding).tabLayout,
                    (fragment.binding!! as FragmentBetTabsBinding).viewPager,
                    KoinDefinitionHelper(13),
                ).attach()
            }

            12 -> {
                val binding = target as FragmentLotteryItemBinding
                val fragment = arg as LotteryItemFragment
                val response = t as LotteryData
                // Each text view is set straight from the matching response field.
                binding.logoImageView.setImageURI(response.imgUrl)
                binding.nameTextView.setText(response.name)
                binding.dateTextView.setText(response.date)
                binding.number1TextView.setText(response.number1)
                binding.number2TextView.setText(response.number2)
                binding.number3TextView.setText(response.number3)
                // Prize lists reach their adapters only if participationPrizeAdapter and
                // consolidationPrizeAdapter yield non-null PrizeAdapters; otherwise that list is
                // skipped.
                val prize1Adapter = fragment.participationPrizeAdapter.getValue() as PrizeAdapter?
                prize1Adapter?.setItems(response.participationPrize)
                val prize2Adapter = fragment.consolidationPrizeAdapter.getValue() as PrizeAdapter?
                prize2Adapter?.setItems(response.consolidationPrize)
            }

            14 -> {
                // Unlike the other branches, target is the fragment and arg is the binding, so
                // callers must pass them in that order.
                val fragment = target as CheckoutFragment
                val binding = arg as FragmentCheckoutBinding
                val response = t as ArrayList<*>
                val fragmentList = fragment.requireActivity()
                // The pager adapter is hosted by the activity here, not by the fragment as in kind
                // 11.
                val adapter = PagerFragmentAdapter(fragmentList)
                // Each element is cast to Package? and stored under "OBJECT", with "BOOLEAN" set
                // to false; an element of any other type throws ClassCastException.
                response.forEach {
                    val packageDetailFragment = PackageDetailFragment()
                    packageDetailFragment.arguments =
                        bundleOf(
                            Pair(
                                "OBJECT",
                                it as Package?,
                            ),
                            Pair(
                                "BOOLEAN",
                                false,
                            ),
                        )
                    adapter.addFragment(packageDetailFragment)
                }

                binding.viewPager.adapter = adapter
                // TabStrategy is an import alias of KoinDefinitionHelper, so this is the same
                // strategy class as in kind 11, built with 12 instead of 13.
                val tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, TabStrategy(12))
                tabMediator.attach()
                binding.viewPager.requestFocus()
            }

            19 -> {
                val binding = target as FragmentDepositFormBinding
                val fragment = arg as DepositFormFragment
                val validationModel = t as ValidateModel
                binding.spinnerEditText.setValidateError(
                    ValidationUtil.getErrorText(fragment.requireContext(), validationModel),
                )
            }

            20 -> {
                val binding = target as FragmentUploadReceiptBinding
                val fragment = arg as UploadReceiptFragment
                val validationModel = t as ValidateModel
                binding.spinnerEditText.setValidateError(
                    ValidationUtil.getErrorText(fragment.requireContext(), validationModel),
                )
            }

            21 -> {
                val binding = target as FragmentDepositBinding
                val fragment = arg as DepositFragment
                // t must be a String; for example, "500" shows "500 " followed by the
                // most_recent_deposit text.
                val response = t as String
                binding.spinnerEditText.setEditTextText("$response ${fragment.getString(R.string.most_recent_deposit)}")
            }

            22 -> {
                val binding = target as ActivityChangePasswordBinding
                val activity = arg as ChangePasswordActivity
                val validationModel = t as ValidateModel
                binding.newPasswordEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
            }

            23 -> {
                val binding = target as ActivityEditProfileBinding
                val activity = arg as EditProfileActivity
                val validationModel = t as ValidateModel
                binding.nameEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
            }

            else -> {
                // Every accept kind not listed above lands here. t must be a non-null String and
                // is matched exactly, case-sensitively; any other value, including unknown ones,
                // shows ic_apple_icon.
                val binding = target as ActivityProfileBinding
                val activity = arg as ProfileActivity
                val socialType = t as String
                when (socialType) {
                    "google" -> {
                        binding.socialImageView.setImageDrawable(
                            Drawables.getDrawable(activity.contextHolder().context, R.drawable.ic_google_icon),
                        )
                    }

                    "facebook" -> {
                        binding.socialImageView.setImageDrawable(
                            Drawables.getDrawable(activity.contextHolder().context, R.drawable.ic_fb_icon),
                        )
                    }

                    else -> {
                        binding.socialImageView.setImageDrawable(
                            Drawables.getDrawable(activity.contextHolder().context, R.drawable.ic_apple_icon),
                        )
                    }
                }
            }
        }
    }

    /**
     * Only kinds 5 and 6 react, and any other kind ignores the task. The result is saved under
     * "FCM_TOKEN" only when the task succeeds, but login or registration runs either way, after
     * the save.
     */
    override fun onComplete(task: Task<String>) {
        when (kind) {
            5 -> {
                val component = target as BaseErrorFragmentViewModel
                // A non-null SocialRegisterModel selects the social login path; null falls back to
                // the plain login call.
                val socialRegisterModel = arg as SocialRegisterModel?
                if (task.isSuccessful) {
                    component.sessionManager.storage.save(task.result as String?, "FCM_TOKEN")
                }
                if (socialRegisterModel != null) {
                    component.socialLogin(socialRegisterModel)
                } else {
                    component.login()
                }
            }

            6 -> {
                val component = target as RegisterViewModel
                // Same flow as kind 5, but on RegisterViewModel, choosing socialRegister or
                // register.
                val socialRegisterModel = arg as SocialRegisterModel?
                if (task.isSuccessful) {
                    component.sessionManager.storage.save(task.result as String?, "FCM_TOKEN")
                }
                if (socialRegisterModel != null) {
                    component.socialRegister(socialRegisterModel)
                } else {
                    component.register()
                }
            }
        }
    }
}

/*
 * Routes values from reactive streams to one UI action per dispatcher, picked by an integer tag
 * fixed at construction, so one Consumer class can serve many screens. Each call to accept casts
 * both the incoming value and the stored delegate to the types its branch expects. It then pushes
 * the value into a view, a subject on a view model, an adapter, a dialog, an activity launch or
 * the package manager. The only state is the delegate and the tag, both read-only. A mismatch
 * between tag, delegate type and value type shows up as a ClassCastException when a value arrives,
 * not when the dispatcher is built.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import app.backend.AnnouncementsFragment
import app.backend.PartnershipFragment
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.ConfirmInputFragment
import app.commission.ui.InviteFragment
import app.commission.ui.InviteLinkFragment
import app.commission.ui.ReferralListFragment2
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.handlers.LoadingViewModel
import app.home.BlogFragment
import app.home.PackageFragment
import app.listeners.CallbackDispatcher
import app.register.BaseErrorViewModel
import app.register.ResetPasswordViewModel
import app.register.SpinnerProviderViewModel
import app.register.SpinnerViewModel
import app.register.VersionCheckViewModel
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.FormScrollBinding
import app.ui.binding.FormSpinnerBinding
import app.ui.binding.FourInputButtonBinding
import app.ui.binding.FragmentBinding
import app.ui.binding.NestedBinding
import app.ui.binding.SearchListBinding2
import app.ui.binding.SliderFormBinding
import app.util.DialogUtils
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.main.ui.activity.BlogActivity
import com.evneren.amg4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.server.response.ConditionData
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.server.response.GetCommPlanCover
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

/**
 * Shared consumer for UI events; [tag] selects which handler runs for the given [delegate].
 */
class UiEventDispatcher(
    val delegate: Any?,
    val tag: Int
) : Consumer<Any?> {

    /**
     * Every branch ends in return, so exactly one handler runs per value; the tag cannot change,
     * so a given instance always runs the same branch.
     */
    override fun accept(data: Any?) {
        val input = data
        // There are twenty-nine numbered branches, 0 to 28. Any other tag, not only 29, falls
        // through to the final else branch.
        when (tag) {
            0 -> {
                // Casting with as rather than as? means a null or differently typed value throws
                // instead of being skipped.
                val s = input as String
                val vm = delegate as RegisterViewModel
                vm.promoCode.onNext(s)
                return
            }
            1 -> {
                val model = input as ConditionData
                val binding = delegate as SliderFormBinding
                // Each field is shown as whatever its toString gives for its type, so the three
                // edit texts hold plain text with no formatting.
                binding.minimumDepositEditText.setText(model.activeMemberMinimumDeposit.toString())
                binding.validTurnoverEditText.setText(model.activeMemberValidTurnover.toString())
                binding.totalActiveMembersEditText.setText(model.totalCommissionActiveMembers.toString())
                return
            }
            2 -> {
                val posIndex = input as Int
                val activity = delegate as AddCommissionPlanActivity
                // When the adapter holder has no value yet, the safe call makes the selection a
                // no-op instead of an error.
                activity.adapter.value?.setSelectedPosition(posIndex)
                return
            }
            3 -> {
                val currency = input as Currency
                val binding = delegate as FourInputButtonBinding
                // Dial code and flag both come from the same Currency, so the mobile input's
                // prefix always matches the chosen entry.
                binding.mobileInput.setMobileCode(currency.mobileCode, currency.flag)
                return
            }
            4 -> {
                val show = input as Boolean
                val frag = delegate as BonusCommissionListFragment
                // Switches edit mode on the adapter; nothing happens while the adapter holder is
                // empty.
                frag.adapter.value?.isEditable = show
                return
            }
            5 -> {
                // The value carries no data; the cast only asserts that the source stream emits
                // Unit, and the same holds in branches 7, 12, 13, 14, 15, 17, 21, 22, 23 and 28.
                input as Unit
                val nb = delegate as NestedBinding
                DialogUtils.focusInput(nb.innerBinding.inputView)
                return
            }
            6 -> {
                val text = input as String
                val b = delegate as FormSpinnerBinding
                b.inputField.setEditTextText(text)
                return
            }
            7 -> {
                input as Unit
                val sb = delegate as SearchListBinding2
                DialogUtils.focusInput(sb.searchInput)
                return
            }
            8 -> {
                val cover = input as GetCommPlanCover
                val fragment = delegate as InviteFragment
                val intent = Intent(fragment.requireContext(), AddCommissionPlanActivity::class.java)
                // The cover object is passed under the extra key OBJECT, the same key branch 20
                // uses for its spinner result.
                intent.putExtra("OBJECT", cover)
                fragment.startActivity(intent)
                return
            }
            9 -> {
                val link = input as String
                val fragment = delegate as InviteLinkFragment
                // An empty link shows a toast instead of opening a share sheet with nothing to
                // share.
                if (link.isNotEmpty()) {
                    val share = Intent().apply {
                        type = "text/plain"
                        action = "android.intent.action.SEND"
                        putExtra("android.intent.extra.TEXT", link)
                    }
                    // createChooser with a null title still forces the system chooser, even when
                    // the user has a default share target.
                    fragment.startActivity(Intent.createChooser(share, null))
                } else {
                    fragment.showToast(fragment.getString(2131821072))
                }
                return
            }
            10 -> {
                val list = input as ArrayList<Any>
                val frag = delegate as ReferralListFragment2
                // The list goes to the adapter's updateList only when an adapter is present;
                // otherwise the value is dropped.
                frag.referralAdapter.value?.updateList(list)
                return
            }
            11 -> {
                val enable = input as Boolean
                val panel = delegate as ButtonPanelBinding
                DialogUtils.setVisibility(panel.primaryButton, enable, false)
                return
            }
            12 -> {
                input as Unit
                val dialog = delegate as ConfirmInputFragment
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
                return
            }
            13 -> {
                input as Unit
                val b = delegate as FragmentBinding
                DialogUtils.focusInput(b.headerBinding.inputEditText)
                return
            }
            14 -> {
                input as Unit
                val session = delegate as LoadingViewModel
                // Only a non-null referrer link is forwarded, so a missing session item or a
                // missing link emits nothing on referrerLink.
                val item = session.sessionManager.value
                val link = item?.referrerLink
                if (link != null) {
                    session.referrerLink.onNext(link)
                }
                return
            }
            15 -> {
                input as Unit
                val activity = delegate as CurrencyActivity
                val title = activity.getString(2131820879)
                val message = activity.getString(2131821131)
                val pos = activity.getString(2131820879)
                val neg = activity.getString(2131820678)
                // The dialog's button callbacks go to a CallbackDispatcher built on this activity
                // with tag 4.
                DialogUtils.showCommonDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(title, message, pos, neg, 2131165613, true),
                    CallbackDispatcher(activity, 4)
                )
                return
            }
            16 -> {
                val code = input as String
                val b = delegate as FormScrollBinding
                // The field is filled first and then disabled, so the user cannot edit the code
                // that was supplied.
                b.fieldThree.setEditTextText(code)
                b.fieldThree.setViewEnable(false)
                return
            }
            17 -> {
                input as Unit
                val repo = delegate as BaseErrorViewModel
                // Master data is read synchronously when the trigger fires; if it or its currency
                // list is null, currencyList receives nothing.
                val data2 = repo.repository.getMasterData()
                val list = data2?.currencyList
                if (list != null) {
                    repo.currencyList.onNext(list)
                }
                return
            }
            18 -> {
                // Converting from CharSequence stores a String copy of the text, not the editable
                // object the view may keep changing.
                val phone = (input as CharSequence).toString()
                val v = delegate as ResetPasswordViewModel
                v.phoneNumber.onNext(phone)
                return
            }
            19 -> {
                val model2 = input as SpinnerModel
                val regvm = delegate as SpinnerViewModel
                regvm.apply {
                    // Subscribers see the updates in this order: selected item, then title from
                    // the code, then position, then items from the name.
                    selectedItem.onNext(model2)
                    val code = model2.code.toString()
                    title.onNext(code)
                    // Position is emitted only when the model has an id; with a null id,
                    // selectedPosition receives nothing for this selection.
                    model2.id?.toInt()?.let { id ->
                        selectedPosition.onNext(id)
                    }
                    items.onNext(model2.name)
                }
                return
            }
            20 -> {
                val pos2 = input as Int
                val vm = delegate as SpinnerProviderViewModel
                val bus = vm.eventSubscribeManager
                val event = EventType.SPINNER_SELECTION
                // The output pairs the current selection's code, which may be null, with the
                // clicked position. For example, code "A1" and position 2 give
                // SpinnerOutputModel("A1", 2).
                val code = vm.selectedItem.value?.code
                val output = SpinnerOutputModel(code, pos2)
                val payloadIntent = Intent().apply { putExtra("OBJECT", output) }
                // Wrapping the output in an Intent inside an ActivityResultEvent tagged
                // SPINNER_SELECTION lets bus listeners read it like an activity result under the
                // key OBJECT.
                val activityResult = ActivityResultEvent(event, payloadIntent)
                bus.emit(activityResult)
                // The picker closes only after the result event has been emitted on the bus.
                vm.finishEvent.onNext(Unit)
                return
            }
            21 -> {
                input as Unit
                val config = delegate as VersionCheckViewModel
                // Each Unit value starts a new version fetch on the view model.
                config.fetchVersion()
                return
            }
            22 -> {
                input as Unit
                (delegate as BetThreeActivity).finish()
                return
            }
            23 -> {
                input as Unit
                val df = delegate as AnnouncementsFragment
                // Closes the announcements fragment with plain dismiss.
                df.dismiss()
                return
            }
            24 -> {
                val list = input as ArrayList<Any>
                val frag = delegate as PartnershipFragment
                frag.partnerAdapter.value?.updateList(list)
                return
            }
            25 -> {
                val fr = delegate as PackageFragment
                val enable2 = input as Boolean
                // The Boolean is forwarded unchanged, and the fragment's isEnabled subject decides
                // what it affects.
                fr.isEnabled.onNext(enable2)
                return
            }
            26 -> {
                val idx = input as Int
                val frag = delegate as BlogFragment
                // getOrNull keeps an out-of-range index from throwing. A missing list, an index
                // past the end or an empty url all lead to the error message; for example, index 5
                // on a three-item list emits "Unexpected error".
                val list2 = frag.packageList.value?.getOrNull(idx)
                val url = list2?.linkUrl
                if (url.isNullOrEmpty()) {
                    frag.errorMessage.onNext("Unexpected error")
                } else {
                    frag.linkUrl.onNext(url)
                }
                return
            }
            27 -> {
                val p = input as Int
                val activity = delegate as BlogActivity
                // Passing false jumps straight to the page without the scroll animation.
                activity.binding.viewPager.setCurrentItem(p, false)
                return
            }
            28 -> {
                input as Unit
                val act = delegate as ChangeDisplayFontSizeActivity
                // The splash screen is started with this flag set, and the font size activity
                // itself is not finished here.
                val listOfIntent = Intent(act, CustomSplashScreenActivity::class.java).apply {
                    flags = 268468224
                }
                act.startActivity(listOfIntent)
                return
            }
            else -> {
                // Enables the launcher alias for the chosen icon and disables the others.
                val idx29 = input as Int
                val act29 = delegate as CustomAppNameAndIconActivity
                val pm = act29.packageManager
                // This is the default splash entry, which is enabled only for index 0 and disabled
                // for the other three indexes.
                val component = ComponentName(act29.getActivityContext(), "com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity")
                // Index 0 restores the default entry, and 1, 2 and 3 each choose the custom alias
                // named in their case; an index outside 0 to 3 matches no case and changes no
                // component.
                when (idx29) {
                    1 -> {
                        // The chosen alias is enabled before any other entry is disabled, so at
                        // least one launcher entry stays enabled between the calls.
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGmailLauncherActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomCameraLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGameLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(component, 2, 1)
                    }
                    2 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomCameraLauncherActivity"),
                            1,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGmailLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGameLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(component, 2, 1)
                    }
                    3 -> {
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGameLauncherActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGmailLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomCameraLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(component, 2, 1)
                    }
                    0 -> {
                        // Here too the default entry is enabled first, before the three custom
                        // aliases are disabled.
                        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1)
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGmailLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomCameraLauncherActivity"),
                            2,
                            1
                        )
                        pm.setComponentEnabledSetting(
                            ComponentName(act29.getActivityContext(), "com.evneren.amg4d.CustomGameLauncherActivity"),
                            2,
                            1
                        )
                    }
                }
                return
            }
        }
    }
}

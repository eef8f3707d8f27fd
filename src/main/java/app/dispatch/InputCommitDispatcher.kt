/*
 * Routes each value emitted by an RxJava stream to one of many UI or view-model actions, with the
 * action chosen by the integer kind fixed at construction. Every branch casts target to the one
 * concrete type it works on, and where it needs the emitted value it also casts t to a fixed
 * payload type. Several branches only push values into view-model subjects through onNext, so
 * other observers of those subjects react to the change. Others start activities, show dialogs,
 * update bindings or rebuild a pager.
 */
package app.dispatch

import app.handlers.ResponseHandler
import app.handlers.FormViewModel
import app.handlers.LoadingViewModel
import affiliate.ReferralActionViewModel
import app.callback.KoinDefinitionHelper
import app.listeners.DialogActionListener
import app.commission.ui.AffiliateGroupFragment
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.InviteFragment
import app.commission.ui.InviteLinkFragment
import app.commission.ui.ReferralListFragment
import app.register.BaseErrorViewModel
import app.register.ResetPasswordViewModel
import app.register.SpinnerProviderViewModel
import app.backend.AnnouncementFragment
import app.backend.AnnouncementPageListener
import app.backend.AnnouncementsFragment
import app.base.AnnouncementsPagerAdapter
import app.base.LoadState
import bindings.BetOneConfirmationBinding
import bindings.BetThreeBinding
import app.ui.binding.FormScrollBinding
import app.ui.binding.FormSpinnerBinding
import app.ui.binding.FormSpinnerBinding2
import bindings.FragmentTransactionHistoryBinding
import bindings.MemberListBinding
import bindings.ReferralListBinding
import bindings.ReferralUserDetailBinding
import bindings.ResetPasswordBinding
import app.ui.binding.TabbedListBinding
import io.reactivex.rxjava3.functions.Consumer
import login.HomeFragment
import pages.WebLinkFragment
import app.util.DialogUtils
import app.api.ApiService
import app.network.ServiceFactory
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerProviderModel
import com.evneren.amg4d.common.activity.SpinnerPickerActivity
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.server.response.Announcements
import com.evneren.amg4d.server.response.BetTwoData
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.server.response.GetAffiliateGroupData
import com.evneren.amg4d.server.response.Package
import com.evneren.amg4d.server.response.ReferralUser
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayoutMediator
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Shared callback implementation; [kind] selects which behaviour runs against [target].
 *
 * @property target The object the callback acts on.
 * @property kind Integer tag identifying the call-site context.
 */
class InputCommitDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Consumer<Any?> {

    /**
     * Runs one branch per call: kind is compared against 0 through 26, and any other value,
     * including negatives, falls to the final branch. Pairing a kind with the wrong target or
     * payload type throws ClassCastException at the cast. Branches 0, 1, 3, 7, 11, 12, 13, 14, 18,
     * 20 and 21 never read t, so any value, including null, is accepted there.
     */
    override fun accept(t: Any?): Unit {
        when (kind) {
            0 -> {
                // Case 0 rebuilds the package list for the rank whose rankKey equals the view
                // model's errorMessage value, then pushes it to packageList.
                val vm = target as PackageViewModel
                val newList = ArrayList<Package?>()
                // Defaults to the first rank, so if no rankKey matches, index 0 is used.
                var location = 0
                // Every match overwrites location, so with duplicate keys the last match wins:
                // keys [A, B, A] with A selected give index 2. A null packageInfo or rankList
                // makes the loop empty and leaves location at 0.
                for ((index, value) in (vm.packageInfo.value?.rankList ?: listOf()).withIndex()) {
                    // The comparison is case-sensitive. Kotlin's nullable String.equals treats two
                    // nulls as equal, so a null rankKey matches when errorMessage is also null.
                    if (value?.rankKey.equals(vm.errorMessage.value, false)) {
                        location = index
                    }
                }
                // The selected rank's own packageData is iterated, so the drawable lists assigned
                // below are written onto the Package objects that packageInfo still holds.
                val sortedList = vm.packageInfo.value?.rankList?.get(location)?.packageData as ArrayList<Package?>
                for (i in sortedList) {
                    // Only the four ids tested in this chain get a providerImageDrawableIdList
                    // assigned. Packages with any other id keep whatever list they already had.
                    if (i?.id == "MPTSBKW") {
                        i?.providerImageDrawableIdList = arrayListOf(
                            2131165618,
                            2131165635,
                            2131165667,
                            2131165652,
                            2131165654,
                            2131165653,
                            2131165661
                        )
                    } else if (i?.id == "GNL") {
                        i?.providerImageDrawableIdList = arrayListOf(
                            2131165560,
                            2131165614,
                            2131165633,
                            2131165677
                        )
                    } else if (i?.id == "H") {
                        i?.providerImageDrawableIdList = arrayListOf(
                            2131165557
                        )
                    } else if (i?.id == "E") {
                        i?.providerImageDrawableIdList = arrayListOf(
                            2131165624
                        )
                    }
                    // Every package is added, whether matched or not, so newList keeps the rank's
                    // original order and size.
                    newList.add(i)
                }
                // Emits a new list instance, but the Package objects inside it are shared with
                // packageInfo.
                vm.packageList.onNext(newList)
            }
            1 -> {
                // Case 1 closes the activity and ignores the payload.
                val activity = target as AddNewMemberActivity
                activity.finish()
            }
            2 -> {
                // Cases 2 and 6 hand the payload list to the fragment's current adapter. If
                // adapterSubject holds no adapter, the safe call skips both the cast and the
                // update.
                val adapter = (target as ReferralListFragment).adapterSubject.value
                adapter?.update(t as java.util.ArrayList<*>)
            }
            3 -> {
                val binding = target as MemberListBinding
                // Cases 3 and 7 only clear focus from the input field's EditText.
                DialogUtils.clearFocus(binding.inputLayout.editText)
            }
            4 -> {
                val binding = target as FormSpinnerBinding
                // Case 4 shows the chosen group's name in the affiliate group input.
                val affiliateGroupData = t as GetAffiliateGroupData
                binding.affiliateGroupInput.setEditTextText(affiliateGroupData.name)
            }
            5 -> {
                val fragment = target as AffiliateGroupFragment
                val spinnerModel = t as SpinnerModel
                // Case 5 opens the spinner picker with the SpinnerModel attached under the OBJECT
                // extra key, the same key used by case 26 and the final branch.
                val intent = Intent(fragment.requireContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", spinnerModel)
                fragment.startActivity(intent)
            }
            6 -> {
                val adapter = (target as BonusCommissionListFragment).adapterSubject.value
                adapter?.update(t as java.util.ArrayList<*>)
            }
            7 -> {
                val binding = target as ReferralListBinding
                DialogUtils.clearFocus(binding.inputLayout.editText)
            }
            8 -> {
                val fragment = target as InviteFragment
                val assetBalance = t as String
                // Case 8 shares a non-empty string through the system chooser. An empty string
                // shows the error text instead and starts nothing.
                if (assetBalance.isNotEmpty()) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, assetBalance)
                    }
                    fragment.startActivity(Intent.createChooser(shareIntent, null))
                } else {
                    fragment.showError(fragment.getString(2131821072))
                }
            }
            9 -> {
                val fragment = target as InviteLinkFragment
                val assetBalance = t as String
                if (assetBalance.isNotEmpty()) {
                    // Case 9 applies the same empty check as case 8 and shows the same error text.
                    // A non-empty string is passed to copyText with an empty first argument.
                    fragment.copyText("", assetBalance)
                } else {
                    fragment.showError(fragment.getString(2131821072))
                }
            }
            10 -> {
                val binding = target as ReferralUserDetailBinding
                val referralUser = t as ReferralUser
                // Case 10 fills the four detail rows from the ReferralUser payload.
                binding.usernameTextView.setTextViewValue(referralUser.username)
                binding.lastDepositDateTextView.setTextViewValue(referralUser.lastDepositDate)
                binding.createdDateTextView.setTextViewValue(referralUser.createdDate)
                binding.affiliateGroupTextView.setTextViewValue(referralUser.affiliateGroupName)
            }
            11 -> {
                val fragment = target as FragmentTransactionHistoryBinding
                // Case 11 clears both form inputs. The target here is a binding, whatever the
                // local name suggests.
                fragment.formBinding.firstInput.setText("")
                fragment.formBinding.secondInput.setText("")
            }
            12 -> {
                val vm = target as LoadingViewModel
                // Cases 12 and 13 copy a nested value into another subject only when it is
                // non-null, so a missing source emits nothing rather than null.
                val referrerLinks = vm.referralCover.value?.referrerLink
                if (referrerLinks != null) vm.referrerLink.onNext(referrerLinks)
            }
            13 -> {
                val vm = target as FormViewModel
                val userId = vm.referralUser.value?.userId
                if (userId != null) vm.selectedUserId.onNext(userId)
            }
            14 -> {
                val vm = target as ReferralActionViewModel
                // Case 14 signals the event with Unit and discards the payload.
                vm.actionEvent.onNext(Unit)
            }
            15 -> {
                val holder = target as ResetPasswordBinding
                val currency = t as Currency
                // Cases 15, 16 and 19 do the same update on three binding types: the chosen
                // Currency's mobile code and flag are bound to the phone input.
                holder.mobileInput.bind(currency.mobileCode, currency.flag)
            }
            16 -> {
                val holder = target as FormScrollBinding
                val currency = t as Currency
                holder.mobileInput.bind(currency.mobileCode, currency.flag)
            }
            17 -> {
                val fragment = target as WebLinkFragment
                val url = t as String
                // Case 17 opens the payload string as a URI with ACTION_VIEW.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                fragment.startActivity(intent)
            }
            18 -> {
                val fragment = target as HomeFragment
                // Case 18 starts MainActivity and then finishes the hosting activity, so going
                // back does not return to it.
                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            19 -> {
                val holder = target as FormSpinnerBinding2
                val currency = t as Currency
                holder.mobileInput.bind(currency.mobileCode, currency.flag)
            }
            20 -> {
                val vm = target as BaseErrorViewModel
                // Case 20 publishes the loading state before issuing the request, so observers see
                // it before any result handler runs.
                vm.loadState.onNext(LoadState.DISPLAY_LOADING)
                // The call result is given to vm.request together with two handlers, both built on
                // the same view model and each with its own kind value.
                vm.request(
                    (ServiceFactory.create(ApiService::class.java, 60L) as ApiService).call(),
                    ErrorCallback(vm, 6),
                    ResponseHandler(vm, 8),
                )
            }
            21 -> {
                val ba = target as ResetPasswordViewModel
                // Case 21 forwards the session manager's value as the selected currency only when
                // that value is non-null.
                ba.sessionManager.get()?.let { ba.selectedCurrency.onNext(it) }
            }
            22 -> {
                val ba = target as SpinnerProviderViewModel
                val providerModel = t as SpinnerProviderModel
                // Case 22 pushes the picker model's parts into four subjects in this order. No
                // position is emitted when position is null.
                ba.selectedItem.onNext(providerModel)
                ba.title.onNext(providerModel.label.toString())
                providerModel.position?.toInt()?.let { ba.selectedPosition.onNext(it) }
                ba.items.onNext(providerModel.dataList)
            }
            23 -> {
                val activity = target as BetOneConfirmationActivity
                // Case 23 shows a confirmation dialog built from resources. The tapped position is
                // passed to a DialogActionListener of kind 2 together with the activity.
                val position = t as Int
                DialogUtils.showFragmentDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        activity.getString(2131821080),
                        activity.getString(2131821079),
                        activity.getString(2131821176),
                        activity.getString(2131820678),
                        2131165546,
                        false
                    ),
                    DialogActionListener(2, activity, position)
                )
            }
            24 -> {
                val binding = target as BetOneConfirmationBinding
                val assetBalance = t as String
                // Cases 24 and 25 each write the payload string into a text view.
                binding.tvBalance.text = assetBalance
            }
            25 -> {
                val binding = target as BetThreeBinding
                val assetBalance = t as String
                binding.tvProviderName.setText(assetBalance)
            }
            26 -> {
                val activity = target as BetThreeActivity
                val betTwoData = t as BetTwoData
                // Case 26 opens the order detail screen with the BetTwoData under OBJECT, then
                // finishes the current activity.
                val intent = Intent(activity.getActivityContext(), OrderDetailActivity::class.java)
                intent.putExtra("OBJECT", betTwoData)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                // The final branch handles any kind outside 0 to 26. It treats target as the
                // announcements fragment and the payload as a possibly null announcement list.
                val fragment = target as AnnouncementsFragment
                val announcements = t as java.util.ArrayList<Announcements>?
                fragment.adapterSubject.value?.updateItems(announcements)
                // Requires baseBinding to be set and to be a TabbedListBinding; otherwise the !!
                // or the cast throws.
                val binding = fragment.baseBinding!! as TabbedListBinding
                val viewPagerAdapter = AnnouncementsPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle
                )
                // A null list is treated as empty, which gives a pager with no pages.
                val finalAnnouncements = announcements ?: ArrayList()
                // Each announcement becomes its own page fragment, carried as a Parcelable under
                // OBJECT and added in list order. Three announcements give pages at indices 0, 1
                // and 2.
                for (announcement in finalAnnouncements) {
                    val fragmentItem = AnnouncementFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("OBJECT", announcement)
                    fragmentItem.arguments = bundle
                    viewPagerAdapter.addFragment(fragmentItem)
                }
                // A new adapter is built on every emission, replacing the previous pages rather
                // than updating them.
                binding.viewPager.adapter = viewPagerAdapter
                // A new listener is emitted and then read back through value!!, which throws if
                // the subject holds no value.
                fragment.onPageChangeCallback.onNext(AnnouncementPageListener(fragment))
                val onPageChangeCallbackCallback = fragment.onPageChangeCallback.value!!
                binding.viewPager.registerOnPageChangeCallback(onPageChangeCallbackCallback)
                binding.viewPager.isUserInputEnabled = false  // disable swiping between pages
                // attach needs the ViewPager2 adapter already set, which is why it runs last. The
                // tabs are built from the new page count, one tab per announcement.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, KoinDefinitionHelper(12)).attach()
            }
        }
    }

}

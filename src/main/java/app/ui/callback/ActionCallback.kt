/*
 * Turns RxJava emissions into UI actions for many unrelated screens, and also names tabs for a
 * TabLayoutMediator. The integer kind, fixed at construction, picks which branch accept runs. That
 * branch casts target and the emitted value to the types it needs, so the two must match the kind.
 * Actions include opening links and web pages, showing dialogs, installing a downloaded package,
 * updating bindings and pushing selections into view-model subjects.
 */
package app.ui.callback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import app.server.WalletApi as ApiService2
import app.base.LoadState
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.SpinnerHostFragment
import app.deposit.receipt.UploadReceiptFragment
import app.dispatch.ErrorHandler
import app.handlers.ResponseHandler
import app.manager.ActivityResultEvent
import app.network.ServiceFactory
import app.settings.ArticleDialogFragment
import app.settings.BlogPageFragment
import app.settings.CategoryFragment
import app.settings.ChangeLanguageDialog
import app.settings.MessageDialogFragment
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.SettingsBinding
import app.ui.binding.TransferBinding
import app.ui.dialog.DialogActionCallback
import app.util.DateFormatter
import app.util.DialogUtils
import app.viewmodel.AppIconViewModel
import app.viewmodel.ContactUsViewModel2
import app.viewmodel.SettingsViewModel2
import app.viewmodel.WalletViewModel
import app.wallet.DepositAmountViewModel
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.common.activity.SpinnerPickerActivity
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.module.main.ui.activity.PromotionActivity
import com.evneren.amg4d.module.wallet.ui.activity.DepositActivity
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.amg4d.server.response.Article
import com.evneren.amg4d.server.response.HistoryMasterDataCover
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * Both interfaces share target: accept reads it according to kind, while onConfigureTab always
 * treats it as a list. A mismatch between kind, target and the emitted value throws
 * ClassCastException at the first cast.
 */
class ActionCallback(
    val target: Any,
    val kind: Int
) : Consumer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val a = target as MainActivity
                val url = value as String
                // Kinds 0 and 4 hand the emitted string to any app that handles ACTION_VIEW for
                // that URI.
                a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            1 -> {
                val a = target as PromotionActivity
                val text = value as String
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                // MessageDialogFragment receives the emitted text under the "STRING" argument key.
                bundle.putString("STRING", text)
                dialog.setArguments(bundle)
                DialogUtils.showDialog(dialog, a.supportFragmentManager)
            }
            2 -> {
                val frag = target as ChangeLanguageDialog
                val file = value as File
                // The file gets a content URI from FileProvider, and the read-grant flag lets the
                // package installer open it without file-path access.
                val uri: Uri = FileProvider.getUriForFile(
                    frag.requireContext(),
                    "com.evneren.amg4d.fileprovider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                frag.startActivity(intent)
            }
            3 -> {
                val a = target as BlogPageFragment
                val article = value as Article
                val dialog = ArticleDialogFragment()
                val bundle = Bundle()
                // The article goes to the dialog as a parcelable under "OBJECT" and is shown in
                // the fragment's child manager, so the dialog belongs to the fragment.
                bundle.putParcelable("OBJECT", article)
                dialog.setArguments(bundle)
                DialogUtils.showDialog(dialog, a.childFragmentManager)
            }
            4 -> {
                val a = target as CategoryFragment
                val url = value as String
                a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            5 -> {
                val binding = target as SettingsBinding
                val isChecked = value as Boolean
                // The switch mirrors the emitted boolean; this only sets its state.
                binding.settingSwitch.isChecked = isChecked
            }
            7 -> {
                val vm = target as SettingsViewModel2
                val position = value as Int
                // "en" is saved when the language list has no value yet or the chosen entry or its
                // id is null. An index past the list's end still throws from get.
                val id = vm.languageList.value?.get(position)?.id ?: "en"
                vm.sessionManager.preferenceStore.save(id, "LANGUAGE")
                // The preference is saved before the event fires, so listeners see the new
                // language when they react.
                vm.languageChangedEvent.onNext(Unit)
            }
            8 -> {
                val vm = target as AppIconViewModel
                val position = value as Int
                // The same position goes first to the state subject and then to the one-shot event
                // subject.
                vm.selectedIndex.onNext(position)
                vm.selectedIndexEvent.onNext(position)
            }
            9 -> {
                val vm = target as ContactUsViewModel2
                val which = value as Int
                // If the list is unset or the entry is missing, null is emitted as the selected
                // value.
                vm.selectedValue.onNext(vm.contactList.value?.get(which)?.value)
            }
            10 -> {
                val vm = target as WalletViewModel
                // The loading state is emitted before the request, so the UI shows progress while
                // the wallet fetch runs. Handler 18 receives the response and handler 15 receives
                // failures, both bound to the same view model.
                vm.loadState.onNext(LoadState.LOADING)
                // The service is built afresh for each emission, with 60 passed to the factory.
                vm.request(
                    ServiceFactory.create(ApiService2::class.java, 60L).fetchWallet(),
                    ResponseHandler(vm, 18),
                    ErrorHandler(vm, 15)
                )
            }
            15 -> {
                val a = target as DepositActivity
                a.startActivity(Intent(a.getActivityContext(), HistoryActivity::class.java))
                // Finishing after starting the history screen drops the deposit screen from the
                // back stack.
                a.finish()
            }
            16 -> {
                val a = target as HistoryActivity
                val evt = value as ActivityResultEvent
                // turn swiping between pages on or off depending on the event type
                when (evt.type.ordinal) {
                    // Event ordinal 14 enables swiping and 15 disables it; any other ordinal
                    // leaves the pager unchanged.
                    14 -> {
                        a.binding.viewPager.setUserInputEnabled(true)
                    }
                    15 -> {
                        a.binding.viewPager.setUserInputEnabled(false)
                    }
                }
            }
            18 -> {
                val binding = target as RecyclerPanelBinding
                val text = value as String
                val present = text.isNotEmpty()
                // The card is shown only for non-empty text. The text is still passed through the
                // formatter when it is empty.
                DialogUtils.setVisible(binding.cardOne, present, false)
                binding.textOne.setText(DateFormatter.format(text))
            }
            19 -> {
                val binding = target as TransferBinding
                val text = value as String
                // This is the inverse of kind 18: the empty label appears only when the text has
                // zero length.
                val empty = text.length == 0
                DialogUtils.setVisible(binding.emptyLabel, empty, false)
            }
            20 -> {
                val a = target as WithdrawActivity
                DialogUtils.showCommonDialog(
                    a.supportFragmentManager,
                    CommonDialogModel(
                        a.getString(com.evneren.amg4d.R.string.cancel_order),
                        a.getString(com.evneren.amg4d.R.string.cancel_order_edittext_hint),
                        a.getString(com.evneren.amg4d.R.string.yes),
                        a.getString(com.evneren.amg4d.R.string.no),
                        com.evneren.amg4d.R.drawable.ic_dialog_warning,
                        true
                    ),
                    DialogActionCallback(a, 17)
                )
            }
            22 -> {
                val a = target as SpinnerHostFragment
                val model = value as SpinnerModel
                val intent = Intent(a.requireContext(), SpinnerPickerActivity::class.java)
                // The picker receives the spinner model under "OBJECT"; nothing here waits for a
                // result.
                intent.putExtra("OBJECT", model)
                a.startActivity(intent)
            }
            23 -> {
                val a = target as UploadReceiptFragment
                val items = value as ArrayList<*>
                // When no adapter has been published yet, the items are dropped.
                a.adapterState.value?.setData(items)
            }
            24 -> {
                val a = target as DepositFragment
                val url = value as String
                // The stored selection is used as an index into the gateway list. For example, an
                // index of 2 makes the third gateway's name the page TITLE. With no index, no
                // cover or a null name, TITLE is null but the URL still opens.
                val index = a.depositAmount.value as Int?
                val title = index?.let { a.depositCover.value?.paymentGatewayList?.get(it)?.name }
                val intent = Intent(a.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("TITLE", title)
                a.startActivity(intent)
            }
            25 -> {
                val a = target as DepositDetailFragment
                val url = value as String
                // This mirrors kind 24 but reads the telco gateway list of the detail fragment's
                // cover.
                val index = a.intSubject.value as Int?
                val title = index?.let { a.coverSubject.value?.telcoGatewayList?.get(it)?.name }
                val intent = Intent(a.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("TITLE", title)
                a.startActivity(intent)
            }
            else -> {
                // Every kind without its own branch ends here, so it must be built with a
                // DepositAmountViewModel target and an Int value.
                val vm = target as DepositAmountViewModel
                val position = value as Int
                // A gateway is emitted only when master data is loaded and the entry at the
                // position is non-null.
                vm.depositMasterData.value?.paymentGatewayList?.get(position)?.let {
                    vm.selectedGateway.onNext(it)
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // When used as a tab strategy, target must be the list of history covers. Tab i shows the
        // name of cover i, and a null cover gives the tab null text.
        val covers = target as ArrayList<*>
        tab.text = (covers[position] as HistoryMasterDataCover?)?.name
    }
}

package app.ui.callback

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.credentials.playservices.HiddenActivity
import app.api.ApiService2
import app.base.LoadState
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.SpinnerHostFragment
import app.deposit.receipt.UploadReceiptFragment
import app.dispatch.ErrorHandler
import app.dispatch.ResponseHandler
import app.event.ActivityResultEvent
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
import app.wallet.WalletSummaryViewModel
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFf1aSDK
import com.appsflyer.internal.AFf1bSDK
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
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.L
import java.io.File
import java.io.IOException
import java.util.concurrent.ScheduledFuture

/**
 * One callback type serves many screens. `kind` picks the branch, and each branch casts `target`
 * (and `value`) to the one type it expects, so a mismatched pair throws ClassCastException when
 * the callback fires.
 */
class ActionCallback(
    val target: Any,
    val kind: Int
) : C6.c_2<Any?>,
    OnFailureListener,
    AFf1bSDK,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    h5.b_2,
    C5.a_2.a_3,
    Q.v_2 {

    /**
     * Any `kind` not listed below falls into the else branch, which requires a
     * DepositAmountViewModel target and an Int value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val a = target as MainActivity
                val url = value as String
                a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            1 -> {
                val a = target as PromotionActivity
                val text = value as String
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                bundle.putString("STRING", text)
                dialog.setArguments(bundle)
                DialogUtils.showDialog(dialog, a.supportFragmentManager)
            }
            2 -> {
                val frag = target as ChangeLanguageDialog
                val file = value as File
                // getUriForFile throws IllegalArgumentException if this authority has no
                // registered FileProvider or the file lies outside its configured paths.
                val uri: Uri = FileProvider.getUriForFile(
                    frag.requireContext(),
                    "com.evneren.amg4d.fileprovider",
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                // This MIME type is what makes the view intent resolve to the package installer
                // rather than a generic viewer.
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                // Without the read grant, the receiving app cannot open the content URI and the
                // install fails.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                frag.startActivity(intent)
            }
            3 -> {
                val a = target as BlogPageFragment
                val article = value as Article
                val dialog = ArticleDialogFragment()
                val bundle = Bundle()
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
                binding.settingSwitch.isChecked = isChecked
            }
            7 -> {
                val vm = target as SettingsViewModel2
                val position = value as Int
                // Falls back to "en" when the list is not loaded or the entry has no id. An
                // out-of-range position still throws, since only the list itself is null-checked.
                val id = vm.languageList.l()?.get(position)?.id ?: "en"
                // The language is saved before the event is emitted, so listeners reacting to it
                // read the new value.
                vm.sessionManager.preferenceStore.save(id, "LANGUAGE")
                vm.languageChangedEvent.e(Unit)
            }
            8 -> {
                val vm = target as AppIconViewModel
                val position = value as Int
                // selectedIndex is updated before the event, so subscribers to the event see the
                // current index.
                vm.selectedIndex.e(position)
                vm.selectedIndexEvent.e(position)
            }
            9 -> {
                val vm = target as ContactUsViewModel2
                val which = value as Int
                // If the list is not loaded, null is pushed as the selected value rather than
                // keeping the previous one.
                vm.selectedValue.e(vm.contactUsList.l()?.get(which)?.value)
            }
            10 -> {
                val vm = target as WalletViewModel
                // LOADING is set before the request starts, so the state is already loading when
                // the handlers run.
                vm.loadState.e(LoadState.LOADING)
                vm.request(
                    ServiceFactory.create(ApiService2::class.java, 60L).fetchWallet(),
                    ResponseHandler(vm, 19),
                    ErrorHandler(vm, 15)
                )
            }
            15 -> {
                val a = target as DepositActivity
                a.startActivity(Intent(a.getActivityContext(), HistoryActivity::class.java))
                // Finishing removes this screen from the back stack, so back from history does not
                // return here.
                a.finish()
            }
            16 -> {
                val a = target as HistoryActivity
                val evt = value as ActivityResultEvent
                // turn swiping between pages on or off depending on the event type
                when (evt.type.ordinal) {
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
                // The card is shown only for a non-empty string, but the text is formatted and set
                // either way.
                DialogUtils.setVisible(binding.cardOne, present, false)
                binding.textOne.setText(DateFormatter.format(text))
            }
            19 -> {
                val binding = target as TransferBinding
                val text = value as String
                val empty = text.length == 0
                // The label is visible exactly when the string is empty.
                DialogUtils.setVisible(binding.emptyLabel, empty, false)
            }
            20 -> {
                val a = target as WithdrawActivity
                // The dialog's button result is handled by DialogActionCallback with kind 17 on
                // this same activity.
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
                intent.putExtra("OBJECT", model)
                a.startActivity(intent)
            }
            23 -> {
                val a = target as UploadReceiptFragment
                val items = value as ArrayList<*>
                // If the adapter is not yet available, these items are dropped, not queued.
                a.adapterState.l()?.setData(items)
            }
            24 -> {
                val a = target as DepositFragment
                val url = value as String
                // The title is null when no index is stored or the gateway list is missing. An
                // index past the list's end throws.
                val index = a.depositAmount.l() as Int?
                val title = index?.let { a.depositCover.l()?.paymentGatewayList?.get(it)?.name }
                val intent = Intent(a.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("TITLE", title)
                a.startActivity(intent)
            }
            25 -> {
                val a = target as DepositDetailFragment
                val url = value as String
                // Same rule as the branch above: a missing index or list gives a null title, and
                // an out-of-range index throws.
                val index = a.intSubject.l() as Int?
                val title = index?.let { a.coverSubject.l()?.telcoGatewayList?.get(it)?.name }
                val intent = Intent(a.requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("TITLE", title)
                a.startActivity(intent)
            }
            27 -> {
                val vm = target as WalletSummaryViewModel
                vm.reload()
            }
            else -> {
                val vm = target as DepositAmountViewModel
                val position = value as Int
                // Nothing is selected when the data or list is null. An out-of-range position
                // throws rather than being ignored.
                vm.depositMasterData.l()?.paymentGatewayList?.get(position)?.let {
                    vm.selectedGateway.e(it)
                }
            }
        }
    }

    override fun b(
        view: View,
        insets: Q.U_2
    ): Q.U_2 {
        // The tag key is the root view's id, so the saved padding is stored per id on this view.
        val binding = target as G0.a_2
        val systemBars = insets.a.f(7)
        val ime = insets.a.f(8)
        // the view's original padding is kept in its tag so insets are not added twice
        val rect = (view.getTag(binding.getRoot().id) as? Rect)
            ?: Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom).also {
                view.setTag(binding.getRoot().id, it)
            }
        view.setPadding(
            rect.left + systemBars.a,
            rect.top + systemBars.b,
            rect.right + systemBars.c,
            Math.max(systemBars.d, ime.d) + rect.bottom
        )
        // The insets are returned unchanged.
        return insets
    }

    override fun c(provider: C5.b_2) {
        val a = target as f5.d_2
        (provider.get() as P5.a_2).a(a)
        // The message is written only when isLoggable reports this tag enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun d(listener: h5.a_2) {
        val a = target as e5.a_2
        // Holding the lock on the target makes the type check, the add and the forward one step
        // relative to other code synchronized on it.
        synchronized(a) {
            if (a.b is h5.c_2) {
                // The listener is kept in `c` only while `b` is that type, and it is forwarded to
                // `b` in every case.
                a.c.add(listener)
            }
            a.b.d(listener)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val covers = target as ArrayList<*>
        // A null entry gives the tab no text. The position must be within the list.
        tab.text = (covers[position] as HistoryMasterDataCover?)?.name
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            13 -> {
                L.a(target as Intent)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        HiddenActivity.`$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4`(target as HiddenActivity, exception)
    }

    override fun onRemoteConfigUpdateFinished(config: AFf1aSDK) {
        AFb1rSDK.d(target as AFb1rSDK, config)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // An IOException from the task is rethrown as is, while other failures surface wrapped by
        // getResult.
        val result = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        (result as Bundle).run {
            // The keys are checked in order: registration_id, then unregistered, then error. The
            // first present one wins.
            getString("registration_id")?.let { return it }
            getString("unregistered")?.let { return it }
            val error = getString("error")
            // "RST" gets its own message, and any other error string becomes the exception
            // message.
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
                throw IOException(error)
            }
            // A bundle with none of the keys is logged with a stack trace and reported like a
            // missing result.
            Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }
}

package app.dispatch3

import android.content.Intent
import android.util.Log
import app.adapter2.BankAdapter
import app.adapter2.HistorySearch
import app.adapter2.StringListAdapter
import app.analytics.connector.AnalyticsConnector
import app.base.BaseBindingFragment
import app.callbacks.ResultCallback
import app.components.ComponentProvider
import app.components.Deferred
import app.connection.DeviceConnection
import app.crashlytics.NativeComponent
import app.crashlytics.NativeComponentProxy
import app.crashlytics.SettingsLogger
import app.crashlytics.analytics.AnalyticsDeferredProxy
import app.crashlytics.events.BlockingEventLogger
import app.crashlytics.events.BreadcrumbEventReceiver
import app.crashlytics.events.OriginEventLogger
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.HistoryFragment
import app.deposit.receipt.UploadReceiptFragment
import app.dispatch2.ActionRunnable
import app.extensions.hideKeyboard
import app.extensions.setVisible
import app.factory.InstanceFactory
import app.functions.ValueConsumer
import app.layout.OpenType
import app.lazyinit.LazyValue
import app.listeners.ListenerAdapter
import app.stream.CreateObservable
import app.stream.LineSource
import app.ui.binding.DetailScrollBinding2
import app.ui.binding.EditProfileBinding
import app.ui.binding.PaymentPanelBinding
import app.ui.binding.SpinnerBinding
import app.wallet.PreferenceStore
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.account.ui.activity.EditProfileActivity
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.amg4d.server.response.UserBank
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.ArrayList

// Shared callback; [type] selects the behaviour and [target] is the object it acts on.
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : LazyValue.Initializer, Deferred.Handler, ValueConsumer<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, LineSource {

    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }

    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        // Returns an already-completed task with a null result, once the runnable has run.
        return Tasks.forResult(null)
    }

    override fun get(): Any? {
        return when (type) {
            0 -> (target as InstanceFactory).create()
            else -> {
                (target as ActionHolder).listener.onTriggered()
                null
            }
        }
    }

    override fun accept(value: Any?) {
        // Each type expects its own target and value classes; a mismatched pair fails with
        // ClassCastException.
        when (type) {
            3 -> {
                val binding = target as SpinnerBinding
                val text = value as String
                binding.inputEditText.setEditTextText(text)
            }
            4 -> {
                val fragment = target as UploadReceiptFragment
                val position = value as Int
                (fragment.adapterState.getValue() as BankAdapter?)?.setSelectedPosition(position)
            }
            5 -> {
                val fragment = target as HistoryFragment
                val enabled = value as Boolean
                (fragment.historyItems.getValue() as HistorySearch?)?.isEnabled = enabled
            }
            6 -> {
                val binding = target as PaymentPanelBinding
                // The cast only checks that the emitted value is Unit; it carries no data.
                value as Unit
                binding.leftBinding.focusView.hideKeyboard()
            }
            7 -> {
                val fragment = target as DepositDetailFragment
                val position = value as Int
                (fragment.adapterSubject.getValue() as StringListAdapter?)?.setSelectedPosition(position)
            }
            9 -> {
                val store = target as PreferenceStore
                value as Unit
                store.refresh()
            }
            12 -> {
                val fragment = target as BaseBindingFragment
                val dialog = value as DialogMessageModel?
                if (!fragment.requireActivity().isFinishing) {
                    // The dialog is posted to the UI thread and is dropped when the activity is
                    // already finishing.
                    fragment.requireActivity().runOnUiThread(ActionRunnable(16, fragment, dialog))
                }
            }
            14 -> {
                val activity = target as ChangePasswordActivity
                value as Unit
                activity.startActivity(Intent(activity.getContext(), MainActivity::class.java))
            }
            15 -> {
                val activity = target as EditProfileActivity
                value as Unit
                activity.finish()
            }
            16 -> {
                val binding = target as EditProfileBinding
                binding.fieldOne.setEditTextText(value as String)
            }
            17 -> {
                val bankBinding = target as DetailScrollBinding2
                val bankList = value as ArrayList<UserBank>
                val isEmpty = bankList.isEmpty()
                val hasBank = !isEmpty
                // Rows 2 and 5 show only when at least one bank exists; row 4 shows only for an
                // empty list.
                bankBinding.row2.setVisible(hasBank, false)
                bankBinding.row5.setVisible(hasBank, false)
                bankBinding.row4.setVisible(isEmpty, false)

                // Only the first bank in the list is displayed; firstOrNull cannot return null
                // inside this check.
                if (!isEmpty) {
                    bankBinding.text2.setTextViewValue(bankList.firstOrNull()?.bankName)
                    bankBinding.text3.setTextViewValue(bankList.firstOrNull()?.bankHolderName)
                    bankBinding.text1.setTextViewValue(bankList.firstOrNull()?.bankAccNo)
                }
            }
            else -> {
                val activity = target as ProfileActivity
                value as Unit
                val intent = Intent(activity.getContext(), WithdrawActivity::class.java)
                intent.putExtra("OPEN_TYPE", OpenType.PROFILE.name)
                activity.startActivity(intent)
            }
        }
    }

    // Emits every newline-terminated line read from the connection until the emitter is disposed.
    override fun streamLines(emitter: CreateObservable.Emitter<String>) {
        val connection = target as DeviceConnection
        try {
            var buffer = ByteArray(1024)
            var pos = 0
            // read is only called after available() reports bytes, so the loop rechecks disposal
            // between polls instead of waiting inside read.
            while (!emitter.isDisposed()) {
                val available = connection.inputStream!!.available()
                if (available > 0) {
                    val data = ByteArray(available)
                    // count can be smaller than available, so only the first count bytes are
                    // scanned; a -1 result gives an empty range.
                    val count = connection.inputStream!!.read(data)
                    for (i in 0 until count) {
                        val byte = data[i]
                        if (byte.toInt() == 10) {
                            // Only the first pos bytes form the line; the newline byte is never
                            // stored, and bytes after the last newline stay in buffer, so a line
                            // split across two reads is joined.
                            emitter.onNext(String(buffer.copyOf(pos), Charsets.UTF_8))
                            pos = 0
                        } else {
                            if (pos >= buffer.size) {
                                // Capacity doubles when a line outgrows it (1024, then 2048,
                                // 4096…), so pos is always in bounds before the write.
                                buffer = buffer.copyOf(buffer.size * 2)
                            }
                            buffer[pos++] = byte
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException ends the stream with an error, and any partial line still in buffer
            // is dropped.
            emitter.onError(e)
        }
    }

    override fun onComponentAvailable(provider: ComponentProvider) {
        when (type) {
            2 -> {
                val proxy = target as AnalyticsDeferredProxy
                val logger = SettingsLogger.DEFAULT_LOGGER
                logger.debug("AnalyticsConnector now available.")
                val connector = provider.get() as AnalyticsConnector
                val originLogger = OriginEventLogger(connector)
                val listenerAdapter = ListenerAdapter(9)
                // The "clx" origin is tried first; a null handle means registration was refused,
                // and "crash" is then tried as a fallback.
                var handle = connector.registerListener("clx", listenerAdapter)
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d(
                            "FirebaseCrashlytics",
                            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                            null
                        )
                    }
                    handle = connector.registerListener("crash", listenerAdapter)
                    if (handle != null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                            null
                        )
                    }
                }
                if (handle != null) {
                    logger.debug("Registered Firebase Analytics listener.")
                    val analyticsEventsHandler = BreadcrumbEventReceiver()
                    val blockingLogger = BlockingEventLogger(originLogger)
                    // The handlers already held by the proxy are copied into the new receiver, and
                    // the proxy's fields are replaced in the same locked block, so code holding
                    // this lock sees either the old or the new setup.
                    synchronized(proxy) {
                        for (handler in proxy.breadcrumbHandlers) {
                            analyticsEventsHandler.registerBreadcrumbHandler(handler)
                        }
                        listenerAdapter.breadcrumbReceiver = analyticsEventsHandler
                        listenerAdapter.eventReceiver = blockingLogger
                        proxy.breadcrumbSource = analyticsEventsHandler
                        proxy.eventLogger = blockingLogger
                    }
                } else {
                    // The proxy's breadcrumbSource and eventLogger are left unchanged here.
                    logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
                }
            }
            else -> {
                val nativeProxy = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                // The component is published through availableComponent so it can be read once the
                // provider delivers it.
                nativeProxy.availableComponent.set(provider.get() as NativeComponent)
            }
        }
    }
}

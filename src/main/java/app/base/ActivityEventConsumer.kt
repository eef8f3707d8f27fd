/*
 * Routes values from a reactive stream into UI work on a host activity, and the constructor's mode
 * fixes how each value is read: as activity result events, as load states or as dialog models. For
 * an intent result that arrives while the host is in the foreground, it reads an FCMMessage from
 * the intent's extras and shows a message dialog built from that message's title, body and type.
 * Load states become Runnable tasks posted through runOnUiThread, and dialog models reach a dialog
 * task the same way.
 */
package app.base

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.settings.MessageDialogFragment
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.common.data.FCMMessage
import debug.ViewFinder
import dialog.ShowDialogTask
import app.util.ShowErrorTask
import app.manager.ActivityResultEvent
import app.manager.EventType as ActivityResultType
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KClass
import app.util.DialogUtils
import app.util.LiveDataFactory

/**
 * A consumer instance handles one kind of value only: mode 0 expects an ActivityResultEvent, mode
 * 1 a nullable LoadState, and every other mode a DialogMessageModel.
 */
internal class ActivityEventConsumer internal constructor(
    private val host: HostActivity,
    private val mode: Int,
) : Consumer<Any?>{

    /**
     * The cast in each branch is not checked against mode, so a value of another type throws a
     * ClassCastException here, and only mode 1 lets null through.
     */
    override fun accept(any: Any?) {
        when (mode) {
            0 -> {
                case0(host, any as ActivityResultEvent)
            }
            1 -> {
                case1(host, any as LoadState?)
            }
            else -> {
                case2(host, any as DialogMessageModel)
            }
        }
    }

    private fun case0(
        host: HostActivity,
        activityEvent: ActivityResultEvent,
    ) {
        // Events that arrive while the host is in the background are dropped, not queued.
        if (!host.isInForeground) return

        when (activityEvent.type) {
            ActivityResultType.INTENT -> {
                // deeplink is local, so it only ever carries the message read from this one
                // intent.
                val deeplink = LiveDataFactory.create<FCMMessage>()

                activityEvent.intent?.let {
                    // Reads the "OBJECT" extra according to the type of FCMMessage
                    val extraClass: KClass<*> = FCMMessage::class
                    val extra: Any? =
                        if (extraClass == String::class) {
                            it.getStringExtra("OBJECT")
                        } else if (extraClass == Int::class) {
                            it.getIntExtra("OBJECT", 0)
                        } else if (extraClass == Double::class) {
                            it.getDoubleExtra("OBJECT", 0.0)
                        } else if (extraClass == Boolean::class) {
                            it.getBooleanExtra("OBJECT", false)
                        } else if (Parcelable::class.java.isAssignableFrom(FCMMessage::class.java)) {
                            // From API 33 the class-taking getParcelableExtra is used; older
                            // levels read a plain Parcelable, and the safe cast turns a value of
                            // another type into null instead of throwing.
                            if (Build.VERSION.SDK_INT >= 33) {
                                it.getParcelableExtra("OBJECT", FCMMessage::class.java)
                            } else {
                                it.getParcelableExtra<Parcelable>("OBJECT") as? FCMMessage
                            }
                        } else {
                            null
                        }
                    (extra as? FCMMessage)?.let { message ->
                        deeplink.onNext(message)
                    }
                }

                // Withdrawal results reuse the deposit icons, and a missing message or an unlisted
                // type, null included, falls back to img_lucky.
                val iconRes: Int =
                    when ((deeplink.value as FCMMessage?)?.type) {
                        "deposit_approved" -> R.drawable.ic_deposit_approved_dialog
                        "deposit_rejected" -> R.drawable.ic_deposit_rejected_dialog
                        "withdrawal_approved" -> R.drawable.ic_deposit_approved_dialog
                        "withdrawal_rejected" -> R.drawable.ic_deposit_rejected_dialog
                        else -> R.drawable.img_lucky
                    }

                val title = (deeplink.value as FCMMessage?)?.title
                val description = (deeplink.value as FCMMessage?)?.body

                // The dialog is shown even when the intent is null or carries no message, and in
                // that case both title and description are null.
                MessageDialogFragment().also { fragment ->
                    fragment.arguments = bundleOf(
                        "STRING" to title,
                        "STRING2" to description,
                        "INT" to iconRes,
                    )
                    DialogUtils.showDialog(
                        fragment,
                        host.supportFragmentManager,
                    )
                }
            }

            else -> Unit
        }
    }

    private fun case1(
        host: HostActivity,
        loadState: LoadState?,
    ) {
        // Every load state, null included, is logged before it is dispatched.
        ViewFinder.log(
            message = loadState,
        )

        // A null or unlisted state falls to the else branch and does nothing beyond the log.
        when (loadState) {
            LoadState.SHOW -> {
                try {
                    // runOnUiThread runs the task at once when it is called on the UI thread, so
                    // this catch sees exceptions thrown by the task only in that case; from
                    // another thread the task is posted and its errors surface outside this try.
                    host.runOnUiThread(MainActionTask(host, 0))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            LoadState.DISMISS -> {
                try {
                    host.runOnUiThread(DismissTask(host, 1))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            LoadState.IDLE -> {
                try {
                    host.runOnUiThread(ShowErrorTask(host, 12))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            // REFRESH and DISMISS_REFRESH both stop the swipe spinner: the first then shows the
            // content layout, and the second shows the error layout with a retry button.
            LoadState.REFRESH -> {
                try {
                    host.runOnUiThread(MainActionTask(host, 1))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            LoadState.PULL_REFRESH -> {
                try {
                    host.runOnUiThread(DismissTask(host, 0))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            LoadState.DISMISS_REFRESH -> {
                try {
                    host.runOnUiThread(MainActionTask(host, 2))
                } catch (e: Exception) {
                    ViewFinder.log(
                        message = e.message,
                    )
                }
            }

            else -> Unit
        }
    }

    private fun case2(
        host: HostActivity,
        dialogModel: DialogMessageModel,
    ) {
        // Unlike the load-state branches, an exception here is not caught.
        host.runOnUiThread(ShowDialogTask(11, host, dialogModel))
    }
}

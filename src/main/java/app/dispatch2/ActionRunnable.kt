package app.dispatch2

import android.graphics.Typeface
import android.widget.Toast

import androidx.appcompat.app.i_2

import app.base.BaseBindingFragment
import app.base.BaseFragment
import app.base.BaseListFragment
import app.base.BasePageFragment

import app.deferred.ValueSource

import app.dialog.DialogUtils

import app.payload.ResultPayload

import app.referral.FlagStore
import app.referral.ReferralListViewModel

import app.register.RegisterViewModel

import app.ui.ContentFragment

import app.update.UpdateEvent
import app.update.UpdateListener

import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.common.model.CommonDialogModel
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.H_2
import com.google.android.material.datepicker.d_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.internal.b_2

import java.util.Date

// Runs one of several small actions, chosen by kind, on target with payload.
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Each branch casts target and payload to the types its kind expects, and a mismatch throws
     * ClassCastException. Every kind outside 0..15 takes the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as CommissionPlanViewModel.FontCallback
                holder.onTypefaceReady(payload as Typeface)
            }
            1 -> {
                val entry = target as BiConsumer<String, b_2>
                entry.accept("app_config", payload as b_2)
            }
            2 -> {
                val callback = target as UpdateListener
                callback.onUpdate(payload as UpdateEvent)
            }
            3 -> {
                val helper = target as i_2.c_2
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    helper.a()
                }
            }
            4 -> {
                val viewModel = target as RegisterViewModel
                val state = payload as ValueSource
                // provide() may run only once. A second call fails here before any field changes.
                if (viewModel.source !== RegisterViewModel.EMPTY_SOURCE) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the source stored, under one lock
                // on viewModel. The handler is then called outside that lock.
                val previous = synchronized(viewModel) {
                    val pending = viewModel.handler
                    viewModel.handler = null
                    viewModel.source = state
                    pending
                }
                previous!!.handle(state)
            }
            5 -> {
                val helper = target as d_2
                val errorText = payload as String
                val dateFormat = helper.a
                val dueDateFormatter = helper.c
                val context = dateFormat.context
                val dueTodayLabel = context.getString(2131820957)
                val formatTemplate = context.getString(2131820959)
                val parsedDate = errorText.replace(' ', 160.toChar())
                val formattedDueDate = String.format(formatTemplate, parsedDate)
                val dueTodayMessageTemplate = context.getString(2131820958)
                val todayInMillis = H_2.f().timeInMillis
                val formattedToday = dueDateFormatter.format(Date(todayInMillis)).replace(' ', 160.toChar())
                val dueTodayMessage = String.format(dueTodayMessageTemplate, formattedToday)
                // The error text has three lines: the label, the formatted date, then the message
                // for today.
                val combinedErrorMessage = "$dueTodayLabel\n$formattedDueDate\n$dueTodayMessage"
                dateFormat.error = combinedErrorMessage
                helper.a()
            }
            6 -> {
                val messaging = target as FirebaseMessaging
                val task = payload as TaskCompletionSource<Any?>
                try {
                    // A failure in messaging.a() completes the task exceptionally instead of
                    // escaping run(). Only Exception is caught, so Errors still propagate.
                    task.setResult(messaging.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            7 -> {
                val viewModel = target as FlagStore
                val fragmentTag = payload as String
                viewModel.putFlag(fragmentTag, false)
            }
            8 -> {
                val viewModel = target as ReferralListViewModel
                val result = payload as ResultPayload
                viewModel.handleResult(result)
            }
            9 -> {
                val fragment = target as BaseListFragment
                val titleResId = payload as Int
                // Kind 9 shows the dialog through supportFragmentManager. Kinds 11 and 13 and the
                // else branch use childFragmentManager.
                val fragmentManager = fragment.supportFragmentManager
                val message = fragment.getString(titleResId)
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            10 -> {
                val fragment = target as BaseListFragment
                val message = payload as String
                // The fragment itself is passed as the Toast context.
                Toast.makeText(fragment, message, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val fragment = target as ContentFragment
                val message = payload as String
                val fragmentManager = fragment.childFragmentManager
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            12 -> {
                val fragment = target as BasePageFragment
                val message = payload as String
                // requireActivity throws IllegalStateException when the fragment is not attached.
                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            13 -> {
                val fragment = target as BaseFragment
                val model = payload as DialogMessageModel
                val fragmentManager = fragment.childFragmentManager
                // messageArg is applied as the format argument of messageResId.
                val message = fragment.getString(model.messageResId, model.messageArg)
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
            14 -> {
                val fragment = target as BaseBindingFragment
                val message = payload as String
                fragment.notImplement(message)
            }
            15 -> {
                val fragment = target as BaseBindingFragment
                val titleResId = payload as Int
                fragment.notImplement(fragment.getString(titleResId))
            }
            else -> {
                val fragment = target as BaseBindingFragment
                val model = payload as DialogMessageModel
                val fragmentManager = fragment.childFragmentManager
                val message = fragment.getString(model.messageResId, model.messageArg)
                val buttonText = fragment.getString(2131821010)
                DialogUtils.show(fragmentManager, CommonDialogModel("", message, buttonText, "", null, true), null)
            }
        }
    }

}

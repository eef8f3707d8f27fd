/*
 * A single Consumer whose kind picks one settings page action: opening change password, the
 * privacy page, the contact dialog, or a logout confirmation. The value matters only for kind 1,
 * where it must be a BaseWebViewModel. An unknown kind throws when the first value arrives.
 */
package app.settings

import android.content.Intent
import app.base.DialogCallback
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the settings page, by kind: 0 opens change password, 1 the privacy policy page,
 * 2 the contact us dialog, 3 asks to confirm the logout (the positive button fires the page's
 * dialogEvent).
 */
class SettingsNoticeConsumer(val fragment: SettingsFragment, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> fragment.startActivity(Intent(context, ChangePasswordActivity::class.java))
            1 -> BaseWebViewActivity.open(context, value as BaseWebViewModel)
            // Each emission creates and shows a new ContactUsDialog.
            2 -> DialogUtils.showDialog(ContactUsDialog(), fragment.childFragmentManager)
            3 -> DialogUtils.showCommonDialog(
                fragment.childFragmentManager,
                CommonDialogModel(
                    fragment.getString(R.string.setting_logout),
                    fragment.getString(R.string.logout_confirm),
                    fragment.getString(R.string.setting_logout),
                    fragment.getString(R.string.cancel),
                    null,
                    true,
                ),
                object : DialogCallback {
                    // Confirming pushes Unit on the fragment's dialogEvent, which carries the
                    // logout decision back to the page.
                    override fun reset() = fragment.dialogEvent.onNext(Unit)

                    // Dismissing without confirming does nothing, so the logout can only proceed
                    // through reset.
                    override fun onDismiss() {}
                },
            )
            else -> throw IllegalArgumentException("SettingsNoticeConsumer has no kind $kind")
        }
    }
}

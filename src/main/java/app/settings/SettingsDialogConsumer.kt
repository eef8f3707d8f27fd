/*
 * One Consumer class serves several settings page outputs; the page builds one instance per
 * stream, and kind picks the action. The value's type depends on kind: a BaseWebViewModel for 2,
 * an AppVersionCover for 3, and ignored for the rest. An unknown kind throws only when the first
 * value arrives, not at construction.
 */
package app.settings

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.amg4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.server.response.AppVersionCover
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the settings page, by kind: 0 opens the font size screen, 1 the language screen,
 * 2 the about us page, 3 offers the newer version, 4 shows how to get notifications working,
 * 5 opens the app icon screen.
 */
class SettingsDialogConsumer(val fragment: SettingsFragment, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> fragment.startActivity(Intent(context, ChangeDisplayFontSizeActivity::class.java))
            1 -> fragment.startActivity(Intent(context, ChangeLanguageActivity::class.java))
            // The cast throws ClassCastException if this stream emits anything other than a
            // BaseWebViewModel.
            2 -> BaseWebViewActivity.open(context, value as BaseWebViewModel)
            3 -> ChangeLanguageDialog().also {
                // The "OBJECT" key is the one ChangeLanguageDialog.onCreate reads the version
                // from.
                it.arguments = bundleOf("OBJECT" to (value as AppVersionCover))
                // Showing it through childFragmentManager ties the dialog to this fragment rather
                // than the activity.
                DialogUtils.showDialog(it, fragment.childFragmentManager)
            }
            4 -> MessageDialogFragment().also {
                // The message text is passed under the "STRING" key.
                it.arguments = bundleOf("STRING" to fragment.getString(R.string.troubleshoot_notification_message))
                DialogUtils.showDialog(it, fragment.childFragmentManager)
            }
            5 -> fragment.startActivity(Intent(context, CustomAppNameAndIconActivity::class.java))
            else -> throw IllegalArgumentException("SettingsDialogConsumer has no kind $kind")
        }
    }
}

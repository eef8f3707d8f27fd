package app.settings

import app.ui.binding.SettingsBinding
import io.reactivex.rxjava3.functions.Consumer

/** Rows of the settings page, by kind: 0 the version text, 1 the notification switch. */
class SettingsViewConsumer(val binding: SettingsBinding, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> binding.versionText.text = value as String
            1 -> binding.settingSwitch.isChecked = value as Boolean
            else -> throw IllegalArgumentException("SettingsViewConsumer has no kind $kind")
        }
    }
}

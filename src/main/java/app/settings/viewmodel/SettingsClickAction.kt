package app.settings.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the settings page, by kind: 0 the page came back (read its rows again), 1 change
 * password, 2 privacy policy, 3 contact us, 4 logout, 5 troubleshoot notifications.
 */
class SettingsClickAction(val viewModel: SettingsViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.refreshState()
            1 -> viewModel.onChangePassword()
            2 -> viewModel.onPrivacyPolicy()
            3 -> viewModel.onContactUs()
            4 -> viewModel.onLogout()
            5 -> viewModel.onTroubleshootNotification()
            else -> throw IllegalArgumentException("SettingsClickAction has no kind $kind")
        }
    }
}

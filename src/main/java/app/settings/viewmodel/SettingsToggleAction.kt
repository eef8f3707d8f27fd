package app.settings.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the settings page, by kind: 0 back pressed and 6 a refresh (both read the rows
 * again), 1 currency, 2 terms and conditions, 3 clear cache, 4 app icon, 5 the notification
 * switch.
 */
class SettingsToggleAction(val viewModel: SettingsViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0, 6 -> viewModel.refreshState()
            1 -> viewModel.onCurrency()
            2 -> viewModel.onTermCondition()
            3 -> viewModel.onClearCache()
            4 -> viewModel.onChangeAppIcon()
            5 -> viewModel.onToggleNotification()
            else -> throw IllegalArgumentException("SettingsToggleAction has no kind $kind")
        }
    }
}

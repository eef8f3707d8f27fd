package app.settings.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the settings page, by kind: 0 how to earn, 1 language, 2 about us, 3 version update,
 * 5 font size, 6 blog, 7 the confirm dialog's positive button (the logout).
 */
class SettingsNavigateAction(val viewModel: SettingsViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.onHowToEarn()
            1 -> viewModel.onLanguage()
            2 -> viewModel.onAboutUs()
            3 -> viewModel.onVersionUpdate()
            5 -> viewModel.onChangeDisplay()
            6 -> viewModel.onBlog()
            7 -> viewModel.onLogoutConfirmed()
            else -> throw IllegalArgumentException("SettingsNavigateAction has no kind $kind")
        }
    }
}

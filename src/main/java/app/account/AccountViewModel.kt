package app.account

/** The settings page's view model under the name CallbackDispatcher gives it. */
typealias AccountViewModel = app.settings.viewmodel.SettingsViewModel

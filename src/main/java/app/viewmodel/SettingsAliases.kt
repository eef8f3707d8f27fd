package app.viewmodel

/** The settings view models under the names ActionCallback gives them. */
typealias AppIconViewModel = app.settings.viewmodel.AppIconViewModel

typealias ContactUsViewModel2 = app.home.ContactUsViewModel

typealias SettingsViewModel2 = app.settings.viewmodel.LanguageViewModel

package app.main

/*
 * The settings, content and package view models under the names the Koin definitions
 * (ModuleInit, DefinitionFactory) give them.
 */

/** The settings page's view model; the account tab is the settings page. */
typealias AccountViewModel = app.settings.viewmodel.SettingsViewModel

typealias SettingsViewModel = app.settings.viewmodel.SettingsViewModel

typealias SettingsViewModel2 = app.settings.viewmodel.LanguageViewModel

typealias SettingsViewModel3 = app.settings.viewmodel.FontSizeViewModel

typealias AppIconViewModel = app.settings.viewmodel.AppIconViewModel

typealias ArticleListViewModel = app.content.ArticleListViewModel

typealias ArticleViewModel = app.content.ArticleListViewModel

typealias BlogViewModel = app.content.BlogViewModel

typealias CheckoutViewModel = app.checkout.CheckoutViewModel

/** The package checkout is the app's only cart. */
typealias CartViewModel = app.checkout.CheckoutViewModel

typealias ContactUsViewModel = app.home.ContactUsViewModel

typealias ContactUsViewModel2 = app.home.ContactUsViewModel

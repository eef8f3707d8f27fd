package app.core

/** The resource access view models are given, under the name the Koin definitions use. */
typealias ResourceProvider = AppResources

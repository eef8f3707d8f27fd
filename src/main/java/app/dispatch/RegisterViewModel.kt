package app.dispatch

/** The register view model under the name the UI event dispatcher gives it. */
typealias RegisterViewModel = app.register.RegisterViewModel

package app.base

/** The body of the app and ui Koin modules: index 0 the view models, any other the session. */
typealias ModuleDeclarations = ModuleInit

package app.model

/** The home game menu entries, under the package the menu-click dispatcher imports. */
typealias HomeMenuType = w1.HomeMenuType

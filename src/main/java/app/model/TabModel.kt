package app.model

/** A pager tab under the name the tab titles give it. */
typealias TabModel = TabItem

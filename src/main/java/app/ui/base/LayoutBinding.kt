package app.ui.base

/** A view binding under the name some screens give it. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding

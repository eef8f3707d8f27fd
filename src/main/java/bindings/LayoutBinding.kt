package bindings

/** A view binding under the name some screens give it. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding

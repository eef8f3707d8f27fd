package bindings

/** The bonus commission list binding under the name its dispatcher gives it. */
typealias MemberListBinding = app.ui.binding.NestedBinding

package databinding

/** The bonus commission list binding under the name its date-picker dispatcher gives it. */
typealias DateRangeAdapter = app.ui.binding.NestedBinding

package app.ui.binding

/** The home screen's binding under the name its lottery-result dispatcher branch gives it. */
typealias FragmentBetTabsBinding = TabbedListBinding2

package app.ui.binding

/** A lottery result page's binding under the name its dispatcher branch gives it. */
typealias FragmentLotteryItemBinding = ListDetailBinding

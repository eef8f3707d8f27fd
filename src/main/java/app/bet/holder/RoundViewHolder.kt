package app.bet.holder

import app.base.BindingHolder
import app.ui.binding.ViewBinding

/** One row of a Bet One slip: number, stakes and type, with swipe-out edit and remove. */
class RoundViewHolder(binding: ViewBinding) : BindingHolder<ViewBinding>(binding)

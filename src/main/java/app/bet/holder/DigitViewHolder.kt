package app.bet.holder

import app.base.BindingHolder
import app.ui.binding.CardRowBinding

/** A digit-count chip ("4D") of the Bet One number-set picker. */
class DigitViewHolder(binding: CardRowBinding) : BindingHolder<CardRowBinding>(binding)

/*
 * Fills the shared how-to-bet layout with the Bet Two title and body text. The close button is
 * bound through bindClick to ResponseHandler 11.
 */
package com.evneren.amg4d.module.bet.ui.activity

import android.os.Bundle
import app.base.BaseListFragment
import app.handlers.ResponseHandler
import app.ui.binding.HowToBetBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R

/** How to bet with Bet Two: the line format; the close button ends it (ResponseHandler 11). */
class HowToBetTwoActivity : BaseListFragment() {

    override fun getScreenTitle(): String = getString(R.string.how_to_bet_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HowToBetBinding.inflate(layoutInflater)
        setContentBinding(binding)
        binding.titleText.setText(R.string.digit2_tab_label)
        binding.bodyText.setText(R.string.how_to_bet_two)
        // The binding is added to the screen's dispose bag, so it is kept with the screen's other
        // subscriptions.
        LiveDataFactory.bindClick(binding.closeButton, getDisposeBag(), ResponseHandler(this, 11))
    }
}

/*
 * Fills the shared how-to-bet layout with the Bet Three title and body. Each click on the close
 * button, taken through LiveDataFactory.clicks, runs DismissTask 12.
 */
package com.evneren.amg4d.module.bet.ui.activity

import android.os.Bundle
import app.base.BaseListFragment
import app.dispatch.DismissTask
import app.ui.binding.HowToBetBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R

/** How to bet with Bet Three: the "D" line format; the close button ends it (DismissTask 12). */
class HowToBetThreeActivity : BaseListFragment() {

    override fun getScreenTitle(): String = getString(R.string.how_to_bet_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HowToBetBinding.inflate(layoutInflater)
        setContentBinding(binding)
        binding.titleText.setText(R.string.digit3_tab_label)
        binding.bodyText.setText(R.string.how_to_bet_three)
        // The handler is observed here, so it is tied to this screen's observation.
        observe(LiveDataFactory.clicks(binding.closeButton, 500L)) { DismissTask(this, 12).invoke(it) }
    }
}

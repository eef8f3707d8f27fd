/*
 * Shows the how-to-earn layout, and its close button is bound to ResponseHandler 13 through
 * bindClick.
 */
package com.evneren.amg4d.module.home.ui.activity

import android.os.Bundle
import app.base.BaseListFragment
import app.handlers.ResponseHandler
import app.util.LiveDataFactory
import app.ui.binding.HowToEarnBinding
import com.evneren.amg4d.R

/** How the user earns commission from referred members; the close button finishes it. */
class HowToEarnActivity : BaseListFragment() {

    override fun getScreenTitle(): String = getString(R.string.how_to_earn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HowToEarnBinding.inflate(layoutInflater)
        setContentBinding(binding)
        // The click binding goes into getDisposeBag with this screen's other subscriptions.
        LiveDataFactory.bindClick(binding.closeButton, getDisposeBag(), ResponseHandler(this, 13))
    }
}

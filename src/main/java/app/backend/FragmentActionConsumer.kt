package app.backend

import android.content.Intent
import app.base.LoadState
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home screen outputs.
 *
 * kind 0: the referral entry: the host switches to the affiliate tab.
 * kind 1: the game menu entries (ArrayList of HomeMenuModel) go to the menu list.
 * kind 2: a result page (BaseWebViewModel) opens in the web view screen.
 * kind 3: a request state (LoadState): the pull-to-refresh reloads the home and stops spinning
 * once the loading ends.
 * Any other kind: the Digit 2 entry opens Bet Two.
 */
class FragmentActionConsumer(private val fragment: BetTabsFragment, private val kind: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> (fragment.activity as? MainActivity)?.openTab(MainActivity.TAB_AFFILIATE)
            1 -> fragment.rightAdapter.setItems(t as ArrayList<*>)
            2 -> {
                val page = t as BaseWebViewModel
                val context = fragment.requireContext()
                val title = page.name ?: page.nameRes?.let { context.getString(it) }
                // The web view screen is hosted by class name; it reads "URL" and "TITLE".
                val intent = Intent().setClassName(context, WEB_VIEW_ACTIVITY)
                    .putExtra("URL", page.url)
                    .putExtra("TITLE", title)
                    .putExtra("OBJECT", page)
                fragment.startActivity(intent)
            }
            3 -> {
                val refreshLayout = fragment.binding.refreshLayout
                refreshLayout.setOnRefreshListener { fragment.viewModel.loadHome() }
                if (t as LoadState != LoadState.LOADING) refreshLayout.isRefreshing = false
            }
            else -> fragment.startActivity(Intent(fragment.requireContext(), BetTwoActivity::class.java))
        }
    }

    companion object {
        const val WEB_VIEW_ACTIVITY = "com.evneren.amg4d.base.BaseWebViewActivity"
    }
}

/*
 * Sets each tab's text from the entry of items at that tab's position: the TabModel title for
 * kinds 0 and 1, and the Category label for any other kind.
 */
package app.ui.callbacks

import app.model.TabModel
import com.evneren.amg4d.server.response.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(val kind: Int, val items: ArrayList<*>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> tab.setText((items[position] as TabModel).title)
            1 -> tab.setText((items[position] as TabModel).title)
            else -> {
                // A null Category or label sets null text; items must hold at least as many
                // entries as there are tabs.
                val category = items[position] as Category?
                val label = category?.label
                tab.setText(label)
            }
        }
    }
}

package app.model

import androidx.fragment.app.Fragment

/** One tab of a pager: its title and its page. */
data class TabItem(val title: String, val fragment: Fragment? = null)

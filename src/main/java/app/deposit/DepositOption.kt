package app.deposit

import androidx.fragment.app.Fragment

/**
 * One tab of the deposit screen: its [name] (the tab text), [type] ("BANK_TRANSFER",
 * "PAYMENT_GATEWAY" or "TELCO_GATEWAY"), the gateway's [icon] URL and the page [fragment] that
 * takes the deposit.
 */
class DepositOption {
    var name: String? = null
    var type: String? = null
    var icon: String? = null
    var fragment: Fragment? = null

    /** The tab text under the name the tab configuration gives it. */
    val title: String? get() = name
}

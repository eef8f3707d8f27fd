package app.adapter

import com.evneren.amg4d.server.response.PackageRank

/**
 * The ranks (membership packages) of the checkout screen; the chosen rank carries the tick and
 * its package pages show below the list.
 */
class CheckoutAdapter : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? = (item as PackageRank?)?.rankKey

    override fun subtitle(item: Any?): CharSequence? =
        (item as PackageRank?)?.packageData?.mapNotNull { it?.name }?.joinToString(", ")
}

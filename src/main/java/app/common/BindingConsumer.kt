/*
 * Casts the untyped binding and value per kind and writes the value into views. A binding or value
 * of the wrong type throws ClassCastException.
 */
package app.common

import app.ui.binding.SettingsBinding
import com.bumptech.glide.Glide
import com.evneren.amg4d.server.response.Currency
import io.reactivex.rxjava3.functions.Consumer

/** Kind 16 shows the chosen currency (code and flag) on the settings page's currency row. */
class BindingConsumer(val binding: Any, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Any kind without a branch throws, so a consumer built with the wrong kind fails on its
        // first value rather than staying silent.
        when (kind) {
            16 -> {
                val settings = binding as SettingsBinding
                val currency = value as Currency
                settings.currencyText.text = currency.currency
                // Glide ties the flag load to the image view it is given.
                Glide.with(settings.currencyImage).load(currency.flag).into(settings.currencyImage)
            }
            else -> throw IllegalArgumentException("BindingConsumer has no kind $kind")
        }
    }
}

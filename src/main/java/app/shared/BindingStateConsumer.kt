package app.shared

import app.ui.binding.SettingsBinding
import io.reactivex.rxjava3.functions.Consumer

/** Kind 5 shows the launcher icon in use (a drawable id) on the settings page's app icon row. */
class BindingStateConsumer(val binding: Any, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            5 -> (binding as SettingsBinding).appIconImage.setImageResource(value as Int)
            else -> throw IllegalArgumentException("BindingStateConsumer has no kind $kind")
        }
    }
}

package app.ui.consumers

import app.ui.binding.SplashScreenBinding
import io.reactivex.rxjava3.functions.Consumer

/** Shows the app's version name on the splash screen. */
class SplashBindingConsumer(private val binding: SplashScreenBinding, @Suppress("UNUSED_PARAMETER") kind: Int) : Consumer<String> {
    override fun accept(t: String) {
        binding.versionText.text = t
    }
}

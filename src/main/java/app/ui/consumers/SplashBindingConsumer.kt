package app.ui.consumers

import app.ui.binding.SplashScreenBinding

/** Shows the app's version name on the splash screen. */
class SplashBindingConsumer(private val binding: SplashScreenBinding, @Suppress("UNUSED_PARAMETER") kind: Int) : C6.c_2<String> {
    override fun accept(t: String) {
        binding.versionText.text = t
    }
}

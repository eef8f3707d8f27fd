package login

import android.view.View
import app.ui.binding.FormSpinnerBinding2

/**
 * Clicks of the login screen's views; kind 0 is the Facebook card, which starts the Facebook SDK's
 * sign-in through its (hidden) login button. The result reaches [FacebookLoginListener].
 */
class ViewClickListener(
    private val kind: Int,
    private val fragment: LoginFragment,
    private val binding: FormSpinnerBinding2,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val button = binding.innerBinding.loginButton
                button.registerCallback(fragment.callbackManager, FacebookLoginListener(fragment))
                button.performClick()
            }
        }
    }
}

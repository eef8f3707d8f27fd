package login

import android.content.Context
import android.view.View
import com.facebook.FacebookSdk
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

/**
 * Starts the Facebook SDK (in a merged app its manifest provider does) before a page with its
 * login button attaches: the button takes its result route from the activity then.
 */
@Suppress("DEPRECATION")
internal fun facebookReady(context: Context) {
    if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(context.applicationContext)
}

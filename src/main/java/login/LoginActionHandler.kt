/*
 * Reacts to view-model events by mode. Mode 0 opens the reset-password screen. Mode 2 shows the
 * HomeFragment register dialog with any SocialRegisterModel the event carries. Every other mode
 * treats the event as a nonce and runs Google sign-in on the fragment's lifecycle scope.
 */
package login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.module.authenticate.ui.activity.ResetPasswordActivity
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class LoginActionHandler(private val owner: LoginFragment, private val mode: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                owner.startActivity(
                    Intent(
                        owner.requireContext(),
                        ResetPasswordActivity::class.java
                    )
                )
            }

            // Register: a social account the server does not know, or a tap on register.
            2 -> HomeFragment.newInstance(t as? SocialRegisterModel, null)
                .show(owner.parentFragmentManager, HomeFragment::class.java.simpleName)

            else -> {
                // Events in this mode must carry a String, or the cast throws ClassCastException.
                val nonce = t as String
                owner.lifecycleScope.launch { owner.signInWithGoogle(nonce) }
            }
        }
    }
}

package login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.evneren.amg4d.module.authenticate.ui.activity.ResetPasswordActivity
import kotlinx.coroutines.launch

class LoginActionHandler(private val owner: LoginFragment, private val mode: Int) : C6.c_2<Any> {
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

            else -> {
                val nonce = t as String
                owner.lifecycleScope.launch { owner.signInWithGoogle(nonce) }
            }
        }
    }
}

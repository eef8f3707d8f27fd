package register

import app.base.LoadState
import app.register.BaseErrorFragmentViewModel
import app.ui.callbacks.MultiActionListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID

/**
 * Login actions: 1 a tap on log in, 2 a tap on the Google card, 3 a social sign-in that failed or
 * was cancelled.
 */
class ViewModelAction(val viewModel: BaseErrorFragmentViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            1 -> {
                if (!viewModel.validate()) return
                // The push token goes with the login; without a stored one it is fetched first and
                // the login continues in MultiActionListener 5.
                if (!viewModel.sessionManager.getFcmToken().isNullOrEmpty()) {
                    viewModel.login()
                } else {
                    viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(MultiActionListener(5, viewModel, null))
                }
            }

            2 -> viewModel.run {
                // A signed random value is the nonce of the Google sign-in the screen starts.
                googleSignInEvent.onNext(signatureManager.sign(UUID.randomUUID().toString()))
                loadingState.onNext(LoadState.DISPLAY_LOADING)
            }

            else -> viewModel.loadingState.onNext(LoadState.SUCCESS)
        }
    }
}

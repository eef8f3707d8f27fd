package register

import app.base.LoadState
import app.register.BaseErrorFragmentViewModel
import app.ui.callbacks.MultiActionListener
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer

/**
 * Login inputs: 0 the screen was created (the chosen country), 2 the password text, 3 a tap on
 * the WhatsApp card, 4 a Facebook / Google account to log in with.
 */
class ViewModelHandler(val viewModel: BaseErrorFragmentViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> viewModel.sessionManager.getCurrency()?.let { viewModel.selectedCurrency.onNext(it) }

            2 -> viewModel.password.onNext(t.toString())

            3 -> viewModel.whatsappLink()?.let { viewModel.fragmentEvent.onNext(it) }

            else -> {
                val model = t as SocialRegisterModel
                // As for the phone login, the push token goes with the request; without a stored
                // one it is fetched first and the login continues in MultiActionListener 5.
                if (!viewModel.sessionManager.getFcmToken().isNullOrEmpty()) {
                    viewModel.socialLogin(model)
                } else {
                    viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(MultiActionListener(5, viewModel, model))
                }
            }
        }
    }
}

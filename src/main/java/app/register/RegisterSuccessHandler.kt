/*
 * Handles a register response. When isResponseSuccess accepts it, the returned user is stored in
 * the session, analytics receives the user id and registerSuccessEvent fires. Type 0 only sets the
 * AppsFlyer customer user id. Other codes also cancel and complete the countdown timer and log a
 * registration_success event with currency, user id and username.
 */
package app.register

import app.base.BaseViewModel as BaseActivity
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.server.response.JsonRegister

class RegisterSuccessHandler(val viewModel: RegisterViewModel, val type: Int) : (Any) -> Unit {
    override fun invoke(o: Any) {
        val response = o as JsonRegister
        when (type) {
            0 -> {
                if (BaseActivity.isResponseSuccess(viewModel, response, 3)) {
                    response.data?.let {
                        viewModel.sessionManager.setUser(it)
                    }
                    // With null data, toString gives the text "null", and that text is still
                    // passed on.
                    viewModel.appsFlyerManager.setCustomerUserId(response.data?.userId.toString())
                    viewModel.registerSuccessEvent.onNext(Unit)
                }
            }

            else -> {
                val isSuccess = BaseActivity.isResponseSuccess(viewModel, response, 3)

                val timer = viewModel.countdownTimer
                if (isSuccess) {
                    response.data?.let {
                        viewModel.sessionManager.setUser(it)
                    }
                    // Cancel is skipped when no timer has been emitted yet; the subject is
                    // completed either way.
                    timer.value?.cancel()
                    timer.onComplete()

                    viewModel.appsFlyerManager.run {
                        // With null data, the user id and username become the text "null".
                        val userId = response.data?.userId.toString()
                        val username = response.data?.username.toString()
                        logEvent(
                            AppsFlyerData(
                                "registration_success",
                                hashMapOf(
                                    "amg4d_currency" to sessionManager.getCurrency()?.currency.toString(),
                                    "amg4d_user_id" to userId,
                                    "amg4d_username" to username
                                )
                            )
                        )
                    }

                    viewModel.registerSuccessEvent.onNext(Unit)
                }
            }
        }
    }
}

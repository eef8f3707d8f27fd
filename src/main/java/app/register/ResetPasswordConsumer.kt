/*
 * Runs the reset-password submit for ResetPasswordViewModel. On submit, type 0 subscribes type 1
 * to the phone's non-empty flag, and type 1 writes that flag into phoneValidation. Type 0 posts
 * the reset request only if phoneValidation counts as valid. The request sends the chosen
 * country's mobile code joined before the phone, so "+60" and "123" give "+60123".
 */
package app.register

import app.api.ApiService
import app.base.LoadState
import app.dispatch.ErrorHandler
import app.dispatch.DismissTask as ResponseHandler
import app.util.ValidationUtil as FormUtil
import app.network.ServiceFactory as ServiceBuilder
import app.util.ValidationUtil
import com.evneren.amg4d.server.body.ResetPasswordParams
import io.reactivex.rxjava3.functions.Consumer

class ResetPasswordConsumer(val viewModel: ResetPasswordViewModel, val type: Int): Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val viewModel = viewModel
                val phone = viewModel.phoneNumber
                // Each submit adds one more subscription, so later phone edits revalidate once per
                // earlier submit.
                viewModel.observe(phone.map { it.isNotEmpty() }, ResetPasswordConsumer(viewModel, 1))

                val trueList = listOf(viewModel.phoneValidation)

                if (ValidationUtil.isAllValid(trueList)) {
                    val params = ResetPasswordParams()
                    params.phone = viewModel.selectedCurrency.value?.mobileCode + phone.value

                    viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                    viewModel.request(ServiceBuilder.create(ApiService::class.java, 60L).resetPassword(params),
                        ResponseHandler(viewModel, 9), ErrorHandler(viewModel, 7))
                }
            }
            else -> {
                val viewModel = viewModel
                // t is the Boolean from the map above, so this cast holds only for the type 1
                // wiring.
                FormUtil.validate(2131821037, t as Boolean, null, 2, viewModel.phoneValidation)
            }
        }
    }
}

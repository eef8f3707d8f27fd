package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.core.AppResources
import app.handlers.ResponseHandler
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.RootResponse
import com.evneren.amg4d.util.ValidateModel

/**
 * Adds a withdrawal bank (bank, account number, holder name); the server's field errors come back
 * through ResponseHandler 21 into the three error states. A bank added tells the profile and the
 * withdraw screen (UPDATE_PROFILE).
 */
class BankInfoViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val resources: AppResources,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    val bankIdError = LiveDataFactory.create<ValidateModel>()
    val accountNoError = LiveDataFactory.create<ValidateModel>()
    val holderNameError = LiveDataFactory.create<ValidateModel>()

    /** Shows the server's first message for a field. */
    fun setError(validation: R6.a_2<ValidateModel>, messages: List<String>?) =
        setValidateError(validation, messages)

    fun addBank(bankId: String?, accountNo: String?, holderName: String?) {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(
            repository.api.addBank(bankId, accountNo, holderName),
            onSuccess = { response: RootResponse ->
                if (checkResponse(response, true)) eventChannel.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
            },
            onError = ResponseHandler(this, 21),
        )
    }
}

package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.core.AppResources
import app.manager.EventChannel
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The field errors of a withdrawal bank's form (bank, account number, holder name), which
 * ResponseHandler 21 fills from the server's answer.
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
    fun setError(validation: BehaviorSubject<ValidateModel>, messages: List<String>?) =
        setValidateError(validation, messages)
}

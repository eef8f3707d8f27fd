package app.register

import android.app.Application
import app.base.BaseViewModel
import app.dispatch2.SessionManager
import app.repository.Repository
import app.util.SubjectFactory
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.util.ValidateModel
import kotlin.Unit

/**
 * This holds only inputs and outputs. ResetPasswordConsumer builds the reset request from
 * selectedCurrency and phoneNumber.
 */
class ResetPasswordViewModel(
    application: Application,
    val repo: Repository,
    val sessionManager: SessionManager,
    ) : BaseViewModel(application){

    //Input
    val selectedCurrency: R6.a_2<Currency> = SubjectFactory.create()
    val phoneNumber: R6.a_2<String> = SubjectFactory.create()
//Output
    val phoneValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val resetSuccessEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
}

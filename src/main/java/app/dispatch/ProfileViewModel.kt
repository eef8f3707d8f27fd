package app.dispatch

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.SessionManager
import app.manager.SignatureManager
import app.repository.Repository
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.JsonProfile
import com.evneren.amg4d.server.response.RootResponse
import com.evneren.amg4d.server.response.User
import com.evneren.amg4d.server.response.UserBank
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList

/**
 * The profile screen: the signed-in user and the user's withdrawal banks (the screen shows the
 * first), loaded by [reloadData]. BankRemovalConsumer removes the first bank with a signed
 * request; UnitEventConsumer reloads and opens edit profile or change password.
 */
class ProfileViewModel(
    application: Application,
    val repository: Repository,
    val bankRepository: RemoveBankApi,
    val signatureGenerator: SignatureManager,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    // Outputs
    val user: BehaviorSubject<User> = LiveDataFactory.create()
    val userBankList: BehaviorSubject<ArrayList<UserBank>> = LiveDataFactory.create()

    /** The username to copy. */
    val usernameEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Asks the screen to confirm removing the bank. */
    val dialogEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Opens edit profile with this user. */
    val userEvent: PublishSubject<User> = LiveDataFactory.createEvent()

    /** Opens change password. */
    val navigateEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Loads the user and the banks again. */
    fun reloadData() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.api.getProfile(), { response: JsonProfile ->
            if (checkResponse(response)) {
                response.data?.user?.let { user.onNext(it) }
                userBankList.onNext(response.data?.banks ?: ArrayList())
            }
        }, ErrorHandler(this, 0))
    }

    /** The call form of checkResponse with its default-argument mask (ResponseHandler2). */
    fun checkResponse(response: RootResponse?, @Suppress("UNUSED_PARAMETER") mask: Int): Boolean = checkResponse(response)
}

/** The signature of a bank removal: the signed id of the bank. */
fun SignatureManager.generate(value: String): String = sign(value)

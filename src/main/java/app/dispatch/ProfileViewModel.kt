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
    val user: R6.a_2<User> = LiveDataFactory.create()
    val userBankList: R6.a_2<ArrayList<UserBank>> = LiveDataFactory.create()

    /** The username to copy. */
    val usernameEvent: R6.b_2<String> = LiveDataFactory.createEvent()

    /** Asks the screen to confirm removing the bank. */
    val dialogEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Opens edit profile with this user. */
    val userEvent: R6.b_2<User> = LiveDataFactory.createEvent()

    /** Opens change password. */
    val navigateEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Loads the user and the banks again. */
    fun reloadData() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(repository.api.getProfile(), { response: JsonProfile ->
            if (checkResponse(response)) {
                response.data?.user?.let { user.e(it) }
                userBankList.e(response.data?.banks ?: ArrayList())
            }
        }, ErrorHandler(this, 0))
    }

    /** The call form of checkResponse with its default-argument mask (ResponseHandler2). */
    fun checkResponse(response: RootResponse?, @Suppress("UNUSED_PARAMETER") mask: Int): Boolean = checkResponse(response)
}

/** The signature of a bank removal: the signed id of the bank. */
fun SignatureManager.generate(value: String): String = sign(value)

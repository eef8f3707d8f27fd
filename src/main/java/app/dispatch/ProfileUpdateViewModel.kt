package app.dispatch

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.SessionManager
import app.repository.Repository
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.User
import com.evneren.amg4d.util.ValidateModel

/**
 * The edit profile form: name, email, date of birth (yyyy-MM-dd) and gender ("m" or "f"), filled
 * from the user the profile screen passed. A saved change posts UPDATE_PROFILE and closes the
 * screen (DismissTask 1).
 */
class ProfileUpdateViewModel(
    application: Application,
    val repository: Repository,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    // Inputs
    val name: R6.a_2<String> = LiveDataFactory.createDefault("")
    val email: R6.a_2<String> = LiveDataFactory.createDefault("")
    val dob: R6.a_2<String> = LiveDataFactory.createDefault("")
    val gender: R6.a_2<String> = LiveDataFactory.createDefault("")

    // Outputs
    val nameValidation: R6.a_2<ValidateModel> = LiveDataFactory.create()

    /** The name to put in the name field when the screen opens. */
    val nameText: R6.b_2<String> = LiveDataFactory.createEvent()

    /** The change was saved: the screen closes. */
    val hardReloadEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Fills the form from the user being edited. */
    fun setUser(user: User) {
        user.name?.let { name.e(it); nameText.e(it) }
        user.email?.let { email.e(it) }
        user.dob?.let { dob.e(it) }
        user.gender?.let { gender.e(it) }
    }

    /** Checks the name and, when it is filled in, saves the form. */
    fun save() {
        val nameValue = name.l().orEmpty().trim()
        ValidationUtil.show(R.string.full_name_required, nameValue.isNotEmpty(), nameValidation)
        if (!ValidationUtil.isAllValid(listOf(nameValidation))) return

        loadingState.e(LoadState.DISPLAY_LOADING)
        request(
            repository.api.updateProfile(
                nameValue,
                email.l()?.takeIf { it.isNotEmpty() },
                dob.l()?.takeIf { it.isNotEmpty() },
                gender.l()?.takeIf { it.isNotEmpty() },
            ),
            DismissTask(this, 1),
            ErrorHandler(this, 1),
        )
    }
}

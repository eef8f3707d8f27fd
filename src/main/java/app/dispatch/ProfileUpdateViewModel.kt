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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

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
    val name: BehaviorSubject<String> = LiveDataFactory.create("")
    val email: BehaviorSubject<String> = LiveDataFactory.create("")
    val dob: BehaviorSubject<String> = LiveDataFactory.create("")
    val gender: BehaviorSubject<String> = LiveDataFactory.create("")

    // Outputs
    val nameValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** The name to put in the name field when the screen opens. */
    val nameText: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The change was saved: the screen closes. */
    val hardReloadEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Fills the form from the user being edited. */
    fun setUser(user: User) {
        user.name?.let { name.onNext(it); nameText.onNext(it) }
        user.email?.let { email.onNext(it) }
        user.dob?.let { dob.onNext(it) }
        user.gender?.let { gender.onNext(it) }
    }

    /** Checks the name and, when it is filled in, saves the form. */
    fun save() {
        val nameValue = name.value.orEmpty().trim()
        ValidationUtil.show(R.string.full_name_required, nameValue.isNotEmpty(), nameValidation)
        if (!ValidationUtil.isAllValid(listOf(nameValidation))) return

        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.updateProfile(
                nameValue,
                email.value?.takeIf { it.isNotEmpty() },
                dob.value?.takeIf { it.isNotEmpty() },
                gender.value?.takeIf { it.isNotEmpty() },
            ),
            DismissTask(this, 1),
            ErrorHandler(this, 1),
        )
    }
}

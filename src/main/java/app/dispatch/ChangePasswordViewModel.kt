package app.dispatch

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.SessionManager
import app.repository.Repository
import app.util.DateFormatter
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.R
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The change password form: the current password, the new one and its confirmation. A change the
 * server accepts clears the user's change-password flag (DismissTask 0) and moves on to Main.
 */
class ChangePasswordViewModel(
    application: Application,
    val repository: Repository,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    // Inputs
    val currentPassword: BehaviorSubject<String> = LiveDataFactory.create("")
    val newPassword: BehaviorSubject<String> = LiveDataFactory.create("")
    val confirmPassword: BehaviorSubject<String> = LiveDataFactory.create("")

    // Outputs
    val currentPasswordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val newPasswordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val confirmPasswordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** The password was changed: the screen opens Main. */
    val navigateSingleTopActivityEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    init {
        // DismissTask 0 clears the flag on the kept user; storing it keeps it cleared after a restart.
        subscribe(navigateSingleTopActivityEvent) { sessionManager.saveUserCover(sessionManager.getUserCover()) }
    }

    /** Checks the three fields and, when they pass, sends the change. */
    fun submit() {
        val current = currentPassword.value.orEmpty()
        val new = newPassword.value.orEmpty()
        val confirm = confirmPassword.value.orEmpty()
        ValidationUtil.show(R.string.password_required, current.isNotEmpty(), currentPasswordValidation)
        when {
            new.isEmpty() -> ValidationUtil.show(R.string.password_required, false, newPasswordValidation)
            !DateFormatter.isValid(new) -> ValidationUtil.show(R.string.password_format_invalid, false, newPasswordValidation)
            else -> ValidationUtil.show(R.string.password_required, true, newPasswordValidation)
        }
        when {
            confirm.isEmpty() -> ValidationUtil.show(R.string.confirm_password_required, false, confirmPasswordValidation)
            confirm != new -> ValidationUtil.show(R.string.password_not_match, false, confirmPasswordValidation)
            else -> ValidationUtil.show(R.string.confirm_password_required, true, confirmPasswordValidation)
        }
        if (!ValidationUtil.isAllValid(listOf(currentPasswordValidation, newPasswordValidation, confirmPasswordValidation))) return

        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.api.changePassword(current, new, confirm), DismissTask(this, 0), ErrorHandler(this, 2))
    }
}

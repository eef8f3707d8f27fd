package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The rename dialog of a referred member: it takes the member's id, the new name typed in the
 * field, and on confirm sends the rename; success refreshes the referral lists and closes the
 * dialog, cancel closes it.
 */
class ReferralEventViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventBus: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the dialog. */
    val lifecycleSubject: BehaviorSubject<Any> = LiveDataFactory.create()

    /** The member being renamed (the dialog's "STRING" argument). */
    val userId: BehaviorSubject<String> = LiveDataFactory.create()

    /** The text of the name field. */
    val inputText: BehaviorSubject<String> = LiveDataFactory.create("")

    /** Cancel. */
    val actionEvent: BehaviorSubject<Unit> = LiveDataFactory.create()

    /** The validation of the name field. */
    val inputResult: PublishSubject<ValidateModel> = LiveDataFactory.createEvent()

    /** Closes the dialog. */
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    init {
        subscribe(actionEvent) { finishEvent.onNext(Unit) }
    }

    fun <T : Any> bindInput(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** Checks the name and sends the rename. */
    fun confirm() {
        val name = inputText.value?.trim().orEmpty()
        if (name.isEmpty()) {
            inputResult.onNext(ValidateModel(isValid = false, messageRes = R.string.referral_name_required))
            return
        }
        inputResult.onNext(ValidateModel())
        val id = userId.value ?: return
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.updateDownlineName(id, name), { response ->
            if (isSuccessful(response, true)) {
                eventBus.send(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.onNext(Unit)
            }
        }, { error ->
            if (handleErrorInfo(error, true)) error.error?.name?.firstOrNull()?.let { inputResult.onNext(ValidateModel(isValid = false, message = it)) }
        })
    }
}

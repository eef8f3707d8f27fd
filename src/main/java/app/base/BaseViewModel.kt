package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import app.util.GsonHolder
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.RootResponse
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.HttpException
import java.io.IOException

/**
 * Base of every view model: the loading state the screen draws, the messages it shows, server
 * calls through [request], and the subscriptions that live as long as the view model. The same
 * operations are reached under several names (request/callApi/launchRequest,
 * checkResponse/isSuccessful/isResponseValid, handleErrorInfo/handleError/showError,
 * subscribe/observe/listen); each name below is one of those.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val disposables = CompositeDisposable()

    /** Request and screen states; the base activity draws them. */
    val loadingState: BehaviorSubject<LoadState> = LiveDataFactory.create()

    val loadState: BehaviorSubject<LoadState> get() = loadingState

    /** Messages the screen shows in a dialog. */
    val dialogMessage: PublishSubject<DialogMessageModel> = LiveDataFactory.createEvent()

    /** What the screen handed over as its input. */
    val inputSubject: BehaviorSubject<Any> = LiveDataFactory.create()

    /** The lifecycle of the screen that shows this view model. */
    val activityLifecycle: BehaviorSubject<Lifecycle> = LiveDataFactory.create()

    /**
     * Runs [call] on the I/O scheduler and hands its body to [onSuccess] on the main thread; a
     * failed call (an HTTP error, no connection, an unreadable body) reaches [onError] as an
     * [ErrorInfo].
     */
    fun <T : Any> request(call: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?) {
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(errorInfoOf(it)) })
        )
    }

    fun <T : Any> callApi(call: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?) =
        request(call, onSuccess, onError)

    fun <T : Any> launchRequest(call: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?) =
        request(call, onSuccess, onError)

    /** Feeds [source] to [consumer] for as long as this view model lives. */
    fun <T : Any> subscribe(source: Observable<T>, consumer: Consumer<in T>) {
        disposables.add(source.subscribe(consumer))
    }

    fun <T : Any> observe(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    fun <T : Any> listen(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /**
     * True when the server accepted the call (status 1). A refusal ends the loading and shows
     * the server's message; with [showMessage] an accepted call shows its message too.
     */
    open fun checkResponse(response: RootResponse?, showMessage: Boolean = false): Boolean {
        val message = response?.message
        if (response?.status == 1) {
            loadingState.onNext(LoadState.SUCCESS)
            if (showMessage && !message.isNullOrEmpty()) showServerMessage(message)
            return true
        }
        loadingState.onNext(LoadState.RESPONSE_ERROR)
        showServerMessage(message)
        return false
    }

    fun isSuccessful(response: RootResponse?, showMessage: Boolean = false): Boolean = checkResponse(response, showMessage)

    fun isResponseValid(response: RootResponse?): Boolean = checkResponse(response)

    /**
     * Ends the loading after a failed call. Returns true when the error names fields, for the
     * caller to show beside them; otherwise the message is shown in a dialog when [showDialog].
     */
    open fun handleErrorInfo(info: ErrorInfo, showDialog: Boolean): Boolean {
        loadingState.onNext(
            when (info.code) {
                NO_NETWORK -> LoadState.NO_NETWORK
                UNAUTHENTICATED -> LoadState.SESSION_EXPIRED
                else -> LoadState.ERROR
            }
        )
        if (info.error != null) return true
        if (showDialog) showServerMessage(info.message)
        return false
    }

    /** Shows the server's [message] in a dialog; without one, a general failure message. */
    fun showServerMessage(message: String?) {
        dialogMessage.onNext(
            if (message.isNullOrEmpty()) DialogMessageModel(R.string.bad_request) else DialogMessageModel(R.string.message_format, message)
        )
    }

    fun handleError(info: ErrorInfo, showDialog: Boolean): Boolean = handleErrorInfo(info, showDialog)

    fun showError(info: ErrorInfo, showDialog: Boolean): Boolean = handleErrorInfo(info, showDialog)

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /** The code of an [ErrorInfo] made from a call that never reached the server. */
        const val NO_NETWORK = -1

        /** The HTTP code of a call whose session the server no longer knows. */
        const val UNAUTHENTICATED = 401

        /** The call form of [checkResponse] with its default arguments; [mask] says which. */
        @JvmStatic
        fun checkResponse(viewModel: BaseViewModel, response: RootResponse?, @Suppress("UNUSED_PARAMETER") mask: Int): Boolean =
            viewModel.checkResponse(response)

        @JvmStatic
        fun isResponseValid(viewModel: BaseViewModel, response: RootResponse?, @Suppress("UNUSED_PARAMETER") mask: Int): Boolean =
            viewModel.checkResponse(response)

        @JvmStatic
        fun isResponseSuccess(viewModel: BaseViewModel, response: RootResponse?, @Suppress("UNUSED_PARAMETER") mask: Int): Boolean =
            viewModel.checkResponse(response)

        /** Shows the server's first message for a field, when it sent one. */
        @JvmStatic
        fun setValidateError(validation: BehaviorSubject<ValidateModel>, messages: List<String>?) {
            messages?.firstOrNull()?.let { validation.onNext(ValidateModel(isValid = false, message = it)) }
        }

        @JvmStatic
        fun setApiError(validation: BehaviorSubject<ValidateModel>, messages: List<String>?) = setValidateError(validation, messages)

        /** The error body of a refused call, or a no-network error when the server was not reached. */
        @JvmStatic
        fun errorInfoOf(error: Throwable): ErrorInfo {
            if (error is HttpException) {
                val body = try {
                    error.response()?.errorBody()?.string()
                } catch (e: IOException) {
                    null
                }
                val info = try {
                    body?.let { GsonHolder.getInstance().fromJson(it, ErrorInfo::class.java) }
                } catch (e: RuntimeException) {
                    null
                }
                return info ?: ErrorInfo(message = error.message(), code = error.code(), error = null)
            }
            val code = if (error is IOException) NO_NETWORK else 0
            return ErrorInfo(message = error.message, code = code, error = null)
        }
    }
}

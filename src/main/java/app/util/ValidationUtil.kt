package app.util

import android.content.Context
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Form validation: a field's state is the latest [ValidateModel] in its subject. A field whose
 * subject holds nothing yet counts as not validated.
 */
object ValidationUtil {

    /** True when every field's latest validation passed. */
    @JvmStatic
    fun isAllValid(validations: List<BehaviorSubject<ValidateModel>>): Boolean = validations.all { it.value?.isValid == true }

    @JvmStatic
    fun isValid(validations: List<BehaviorSubject<ValidateModel>>): Boolean = isAllValid(validations)

    /** A field's state: valid, or invalid with the server's [message]. */
    @JvmStatic
    fun validate(isValid: Boolean, message: String?): ValidateModel = ValidateModel(isValid = isValid, message = message)

    /** Publishes the field's state: valid, or invalid with the string [messageRes]. */
    @JvmStatic
    fun show(messageRes: Int, isValid: Boolean, validation: BehaviorSubject<ValidateModel>) {
        validation.onNext(ValidateModel(isValid = isValid, messageRes = messageRes))
    }

    /**
     * The call form of [show] with its default arguments: the third argument and [mask] are the
     * leftovers of the default-argument call.
     */
    @JvmStatic
    fun show(messageRes: Int, isValid: Boolean, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") mask: Int, validation: BehaviorSubject<ValidateModel>) =
        show(messageRes, isValid, validation)

    @JvmStatic
    fun validate(messageRes: Int, isValid: Boolean, unused: Any?, mask: Int, validation: BehaviorSubject<ValidateModel>) =
        show(messageRes, isValid, unused, mask, validation)

    /** The text to show under a field: null while it is valid. */
    @JvmStatic
    fun resolve(context: Context, model: ValidateModel?): String? = when {
        model == null || model.isValid -> null
        model.message != null -> model.message
        model.messageRes != null -> context.getString(model.messageRes)
        else -> null
    }

    @JvmStatic
    fun getErrorText(context: Context, model: ValidateModel?): String? = resolve(context, model)

    @JvmStatic
    fun errorMessage(context: Context, model: ValidateModel?): String? = resolve(context, model)
}

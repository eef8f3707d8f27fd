package app.dialog

import app.util.ValidationUtil
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The field validation of the withdraw form under the name its handler gives it; it is
 * [ValidationUtil.show] with the argument names the handler passes.
 */
object DialogUtil {
    /** Publishes into [clearValue]: valid when [condition], else invalid with the string [message]. */
    @JvmStatic
    fun show(message: Int, condition: Boolean, clearValue: BehaviorSubject<ValidateModel>) =
        ValidationUtil.show(message, condition, clearValue)
}

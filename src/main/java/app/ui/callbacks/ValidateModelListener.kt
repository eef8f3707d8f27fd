/*
 * Shows validation errors on the add-member screen: each emitted ValidateModel becomes error text
 * through ValidationUtil and is set on the password field for kind 0.
 */
package app.ui.callbacks

import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.ActivityAddNewMemberBinding
import app.util.ValidationUtil
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.util.ValidateModel

class ValidateModelListener(
    val source: ActivityAddNewMemberBinding,
    val activity: AddNewMemberActivity,
    val kind: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val binding = source
        val activity = activity
        val validationModel = t as ValidateModel
        // Every kind other than 0 targets the mobile field; a t that is not a ValidateModel fails
        // the cast before either field is touched.
        when (kind) {
            0 -> binding.passwordEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
            else -> binding.mobileEditText.setValidateError(ValidationUtil.getErrorText(activity, validationModel))
        }
    }
}

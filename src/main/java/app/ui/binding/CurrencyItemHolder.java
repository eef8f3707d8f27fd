package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the reset password screen (layout activity_reset_password): the phone field and the
 * reset button. The dispatchers know it as ResetPasswordBinding / ActivityResetPasswordBinding and
 * reach the phone field as [mobileInput] too.
 */
public final class CurrencyItemHolder implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomSpinnerEditText inputEditText;

    @NonNull
    public final MaterialButton resetPasswordButton;

    /** The phone field, which shows the country's mobile code and flag. */
    @NonNull
    public final CustomSpinnerEditText mobileInput;

    public CurrencyItemHolder(@NonNull RelativeLayout root, @NonNull CustomSpinnerEditText inputEditText,
            @NonNull MaterialButton resetPasswordButton) {
        this.root = root;
        this.inputEditText = inputEditText;
        this.resetPasswordButton = resetPasswordButton;
        this.mobileInput = inputEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

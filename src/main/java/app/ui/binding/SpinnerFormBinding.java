package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * A form of three CustomSpinnerEditText fields and one submit button under a RelativeLayout root.
 */
public final class SpinnerFormBinding
        implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    @NonNull
    public final CustomSpinnerEditText thirdSpinner;

    @NonNull
    public final MaterialButton submitButton;


    /**
     * The three spinner parameters share a type. Swapping any two compiles but binds each field to
     * the wrong spinner.
     */
    public SpinnerFormBinding(
            @NonNull RelativeLayout root,
            @NonNull CustomSpinnerEditText firstSpinner,
            @NonNull CustomSpinnerEditText secondSpinner,
            @NonNull CustomSpinnerEditText thirdSpinner,
            @NonNull MaterialButton submitButton
    ) {
        this.root = root;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds a LinearLayout root with a positive and a negative MaterialButton and one
 * CustomSpinnerEditText, passed in already built. No lookup happens here, so the caller must
 * supply each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** Custom spinner input with two buttons. */
@SuppressWarnings("unused")
public final class InputButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    /**
     * inputField is the only text input; the constructor takes it last, after both buttons, whose
     * shared type lets them be swapped without a compile error.
     */
    @NonNull
    public final CustomSpinnerEditText inputField;

    public InputButtonsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton,
            @NonNull CustomSpinnerEditText inputField
    ) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

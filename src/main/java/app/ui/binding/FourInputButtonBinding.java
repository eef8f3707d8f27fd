/*
 * Holds a LinearLayout root with four CustomSpinnerEditText inputs in order and one
 * MaterialButton, all passed in ready-made. The first input is also exposed as mobileInput, so
 * code reading either field works on the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** Four custom spinner inputs and a button. */
@SuppressWarnings("unused")
public final class FourInputButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomSpinnerEditText inputOne;

    /** The first input when it is the mobile number. */
    @NonNull
    public final CustomSpinnerEditText mobileInput;
    @NonNull
    public final CustomSpinnerEditText inputTwo;
    @NonNull
    public final CustomSpinnerEditText inputThree;
    @NonNull
    public final CustomSpinnerEditText inputFour;
    /**
     * The single button is kept as given; no listener is attached here.
     */
    @NonNull
    public final MaterialButton button;

    public FourInputButtonBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomSpinnerEditText inputOne,
            @NonNull CustomSpinnerEditText inputTwo,
            @NonNull CustomSpinnerEditText inputThree,
            @NonNull CustomSpinnerEditText inputFour,
            @NonNull MaterialButton button
    ) {
        this.rootLayout = rootLayout;
        this.inputOne = inputOne;
        // mobileInput and inputOne are one object; the binding holds four inputs, not five.
        this.mobileInput = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

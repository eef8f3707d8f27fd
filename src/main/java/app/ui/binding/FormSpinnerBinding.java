package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/** Two buttons and three custom spinner inputs. */
@SuppressWarnings("unused")
public final class FormSpinnerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final CustomSpinnerEditText firstInput;

    @NonNull
    public final CustomSpinnerEditText secondInput;

    @NonNull
    public final CustomSpinnerEditText thirdInput;

    /**
     * Argument order matches field order. The two buttons share a type and so do the three inputs,
     * so a swapped argument still compiles but binds the wrong view.
     */
    public FormSpinnerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton,
            @NonNull CustomSpinnerEditText firstInput,
            @NonNull CustomSpinnerEditText secondInput,
            @NonNull CustomSpinnerEditText thirdInput
    ) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    /**
     * The field is final, so this always returns the same layout that was passed to the
     * constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

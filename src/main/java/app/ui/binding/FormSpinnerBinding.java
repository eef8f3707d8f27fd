/*
 * Holds a LinearLayout root with two buttons and three CustomSpinnerEditText inputs, each passed
 * in once and then exposed under several field names. The constructor copies the same references
 * into the extra fields, so every alias points at one of these five views and a listener or text
 * set through any alias reaches that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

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

    /** The names the affiliate group dialog and its dispatchers give the same views. */
    @NonNull
    public final MaterialButton cancelButton;

    /**
     * confirmButton is the same object as negativeButton, and cancelButton the same object as
     * positiveButton.
     */
    @NonNull
    public final MaterialButton confirmButton;

    /** The member's name. */
    @NonNull
    public final CustomSpinnerEditText primarySpinnerEditText;

    /** The new group, picked from a list. */
    @NonNull
    public final CustomSpinnerEditText clickableSpinnerEditText;

    /** The member's current group. */
    @NonNull
    public final CustomSpinnerEditText secondarySpinnerEditText;

    /**
     * affiliateGroupInput, spinnerEditText and clickableSpinnerEditText all hold secondInput.
     */
    @NonNull
    public final CustomSpinnerEditText affiliateGroupInput;

    @NonNull
    public final CustomSpinnerEditText spinnerEditText;

    /**
     * inputField holds thirdInput, as does secondarySpinnerEditText.
     */
    @NonNull
    public final CustomSpinnerEditText inputField;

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
        // Each alias receives a reference, not a copy, so the binding still has only three inputs
        // and two buttons however many names point at them.
        this.cancelButton = positiveButton;
        this.confirmButton = negativeButton;
        this.primarySpinnerEditText = firstInput;
        this.clickableSpinnerEditText = secondInput;
        this.secondarySpinnerEditText = thirdInput;
        this.affiliateGroupInput = secondInput;
        this.spinnerEditText = secondInput;
        this.inputField = thirdInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

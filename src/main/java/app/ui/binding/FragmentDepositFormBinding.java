/*
 * Binds the deposit form layout to its root, the amount field and the submit button. inflate
 * creates fragment_deposit_form and passes it to bind. bind looks up the field and then the
 * button, and throws a NullPointerException naming the first one absent. The public constructor
 * also lets a caller assemble a binding from views already in hand.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * A deposit form (fragment_deposit_form): the amount field and the submit button.
 */
public final class FragmentDepositFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomSpinnerEditText spinnerEditText;

    @NonNull
    public final MaterialButton submitButton;

    public FragmentDepositFormBinding(@NonNull LinearLayout root,
            @NonNull CustomSpinnerEditText spinnerEditText, @NonNull MaterialButton submitButton) {
        this.root = root;
        this.spinnerEditText = spinnerEditText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_deposit_form. */
    @NonNull
    public static FragmentDepositFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent.
        // It is added to parent by hand only when requested.
        View root = inflater.inflate(R.layout.fragment_deposit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositFormBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it names whichever view was missing when the block is left.
        int id;
        // A null from either lookup breaks out of this block to the throw below. Example: if the
        // amount field exists but submitButton does not, id is R.id.submitButton when the message
        // is built.
        missingId: {
            id = R.id.depositFormAmountInput;
            CustomSpinnerEditText spinnerEditText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEditText == null) break missingId;
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            // The root must be a LinearLayout; any other class makes this cast throw.
            return new FragmentDepositFormBinding((LinearLayout) rootView, spinnerEditText, submitButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

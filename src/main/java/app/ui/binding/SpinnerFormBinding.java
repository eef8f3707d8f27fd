/*
 * Binds activity_change_password, a RelativeLayout with three CustomSpinnerEditText inputs and a
 * submit button. inflate creates the tree and passes it to bind. bind looks up the four ids in
 * order and throws a NullPointerException naming the first one missing. The constructor stores the
 * inputs under positional names and again under second names, each pair pointing at one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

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
     * The names the change password screen and its dispatchers give the same views: the current
     * password, the new one and its confirmation.
     */
    @NonNull
    public final CustomSpinnerEditText inputEditText;

    @NonNull
    public final CustomSpinnerEditText newPasswordEditText;

    @NonNull
    public final CustomSpinnerEditText confirmPasswordEditText;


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
        // These three assignments only alias the first three fields and create no new views, so
        // text set through inputEditText is read back through firstSpinner.
        this.inputEditText = firstSpinner;
        this.newPasswordEditText = secondSpinner;
        this.confirmPasswordEditText = thirdSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent for its layout params but not attached; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFormBinding bind(@NonNull View rootView) {
        // Order matters: indexes 0 to 2 become the first, second and third inputs and index 3 the
        // button, matching the casts in the return.
        int[] ids = {R.id.currentPasswordInput, R.id.newPasswordInput, R.id.confirmPasswordInput,
                R.id.changePasswordButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casting a view of another class throws ClassCastException here, after all four lookups
        // have succeeded.
        return new SpinnerFormBinding((RelativeLayout) rootView, (CustomSpinnerEditText) views[0],
                (CustomSpinnerEditText) views[1], (CustomSpinnerEditText) views[2], (MaterialButton) views[3]);
    }
}

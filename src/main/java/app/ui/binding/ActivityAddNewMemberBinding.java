/*
 * Gives typed access to the add-member form's four text fields and its submit button. bind looks
 * up the text fields in a loop and then the button. The first one it cannot find leaves a labelled
 * block and jumps to one shared error. The local id always holds the last id tried, which is how
 * that error names the exact view that is missing. inflate creates the layout with no parent, so
 * the caller has to attach the returned root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * The add-member form (activity_add_new_member): mobile, password, confirm password, the
 * affiliate group (picked from a list) and submit.
 */
public final class ActivityAddNewMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomSpinnerEditText confirmPasswordEditText;

    /** The affiliate group of the new member. */
    @NonNull
    public final CustomSpinnerEditText inputEditText;

    @NonNull
    public final CustomSpinnerEditText mobileEditText;

    @NonNull
    public final CustomSpinnerEditText passwordEditText;

    @NonNull
    public final MaterialButton submitButton;

    public ActivityAddNewMemberBinding(@NonNull LinearLayout root, @NonNull CustomSpinnerEditText confirmPasswordEditText,
            @NonNull CustomSpinnerEditText inputEditText, @NonNull CustomSpinnerEditText mobileEditText,
            @NonNull CustomSpinnerEditText passwordEditText, @NonNull MaterialButton submitButton) {
        this.root = root;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.inputEditText = inputEditText;
        this.mobileEditText = mobileEditText;
        this.passwordEditText = passwordEditText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAddNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_add_new_member, null, false));
    }

    @NonNull
    public static ActivityAddNewMemberBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.confirmPasswordEditText, R.id.inputEditText, R.id.mobileEditText, R.id.passwordEditText};
        CustomSpinnerEditText[] fields = new CustomSpinnerEditText[ids.length];
        // It starts at 0 but is overwritten before each lookup, so by the time the error is raised
        // it holds the id that failed.
        int id = 0;
        // Breaking out of the block skips the return, so the only way to pass its end is the throw
        // below.
        missingId: {
            for (int i = 0; i < ids.length; i++) {
                id = ids[i];
                // The generic result goes into a CustomSpinnerEditText slot, so a view of another
                // type under one of these ids fails with ClassCastException rather than being
                // stored as null.
                fields[i] = ViewBindings.findChildViewById(rootView, id);
                if (fields[i] == null) break missingId;
            }
            // id is set before the button lookup so that, if the button is missing, the error
            // names submitButton and not the last text field.
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            // fields follows the order of ids: fields[0] is confirm password, fields[1] the
            // affiliate group passed as inputEditText, fields[2] mobile and fields[3] password,
            // which matches the order of the constructor's parameters.
            return new ActivityAddNewMemberBinding((LinearLayout) rootView, fields[0], fields[1], fields[2], fields[3],
                    submitButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Binds the input dialog's layout: inflate builds it and passes the tree to bind, which looks up
 * the two buttons and the text field under the root and hands them to the constructor. A view that
 * is not found ends bind with an exception naming its id, so no binding is built without one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/** The text input dialog (dialog_confirm_input): one field and the cancel and confirm buttons. */
public final class DialogConfirmInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * The dialog's only text field; the rename flow sets its error from the name validation.
     */
    @NonNull
    public final EditText spinnerEditText;

    public DialogConfirmInputBinding(@NonNull LinearLayout root, @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton confirmButton, @NonNull EditText spinnerEditText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.spinnerEditText = spinnerEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws; with false, the
        // dialog root is left detached for the caller to place.
        View root = inflater.inflate(R.layout.dialog_confirm_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmInputBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) break missingId;
            id = R.id.spinnerEditText;
            EditText spinnerEditText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEditText == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown here.
            return new DialogConfirmInputBinding((LinearLayout) rootView, cancelButton, confirmButton, spinnerEditText);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

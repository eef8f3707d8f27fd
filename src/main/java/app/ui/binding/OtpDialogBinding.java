/*
 * Binds the OTP notice dialog's message and OK button. Both inflate forms end in bind, which finds
 * the two views by id in order, throws, naming the first one absent, and then casts each found
 * view by its index.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The OTP notice dialog (dialog_otp): the message and the OK button.
 */
public final class OtpDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton okButton;

    public OtpDialogBinding(@NonNull LinearLayout root, @NonNull TextView messageText, @NonNull MaterialButton okButton) {
        this.root = root;
        this.messageText = messageText;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which suits building a dialog's content before it is shown
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpDialogBinding bind(@NonNull View rootView) {
        // Index 0 holds the message and index 1 the button; the constructor call below depends on
        // that order.
        int[] ids = {R.id.otpMessageText, R.id.otpOkButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // If the message is absent the loop stops at index 0, and the button is never looked
            // up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout and each found view must match the type cast at its
        // index, or a ClassCastException is thrown here.
        return new OtpDialogBinding((LinearLayout) rootView, (TextView) views[0], (MaterialButton) views[1]);
    }
}

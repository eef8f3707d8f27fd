/*
 * Binds the how-to-earn page, whose root is a ScrollView, and its single close button. Lookup
 * happens directly inside inflate; there is no separate bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/** The how-to-earn page (activity_how_to_earn): the explanation and a close button. */
public final class HowToEarnBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final MaterialButton closeButton;

    public HowToEarnBinding(@NonNull ScrollView root, @NonNull MaterialButton closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HowToEarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is detached and carries no layout params from a
        // container.
        View rootView = inflater.inflate(R.layout.activity_how_to_earn, null, false);
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
        // An absent button makes the method throw with the button's resource name before any
        // binding object exists.
        if (closeButton == null) {
            String missingName = rootView.getResources().getResourceName(R.id.closeButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The cast requires the layout's top element to be a ScrollView.
        return new HowToEarnBinding((ScrollView) rootView, closeButton);
    }
}

/*
 * Wraps the layout_spinner_field layout: a LinearLayout root and the CustomSpinnerEditText that
 * shows the picked value. Both inflate overloads hand the new root to bind. bind looks up the
 * single child by id and throws if it is absent.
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

/**
 * A picker field (layout_spinner_field): the form field that shows the picked value.
 */
public final class SpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomSpinnerEditText inputEditText;

    public SpinnerBinding(@NonNull LinearLayout root, @NonNull CustomSpinnerEditText inputEditText) {
        this.root = root;
        this.inputEditText = inputEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_spinner_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerBinding bind(@NonNull View rootView) {
        // A one-element id list walked by the same loop as the bindings with more views; adding a
        // view means adding its id here and an index in the return.
        int[] ids = {R.id.inputEditText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // views is a plain View array, so the type is checked only by this cast; a view with that
        // id but another type throws ClassCastException.
        return new SpinnerBinding((LinearLayout) rootView, (CustomSpinnerEditText) views[0]);
    }
}

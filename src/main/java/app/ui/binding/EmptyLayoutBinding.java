/*
 * Wraps dialog_text, whose root is a LinearLayout and the only view kept, and provides the usual
 * inflate-then-bind pair.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.R;

public final class EmptyLayoutBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;


    public EmptyLayoutBinding(
            @NonNull LinearLayout root
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Inflates the plain text dialog (dialog_text). */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params suited to that
        // parent from the root's layout attributes.
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        // Attaching is done by hand afterwards; a true flag with a null parent fails at addView
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // No child lookup happens here. A root that is not a LinearLayout throws
        // ClassCastException.
        return new EmptyLayoutBinding((LinearLayout) rootView);
    }
}

/*
 * Binds item_label, a LinearLayout root with one label text view. inflate creates the view tree
 * and passes it to bind. bind finds the label by id and either returns a binding or throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemLabelBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView labelText;


    public ListItemLabelBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView labelText
    ) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Inflates item_label. */
    @NonNull
    public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params without attaching. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLabelBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out to the throw below, and id still holds the id
        // being looked up, so the message names it.
        missingId: {
            id = R.id.labelText;
            // The generic return is inferred as MaterialTextView from the assignment; a view of
            // another class under this id throws ClassCastException here.
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            return new ListItemLabelBinding((LinearLayout) rootView, labelText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

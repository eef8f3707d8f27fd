/*
 * bind looks up an image and a text view under a LinearLayout root and requires both before
 * building the binding. Callers then reach the row only through getRoot, and a missing child fails
 * the bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with an image and a text view; only the root view is kept. */
@SuppressWarnings("unused")
public final class EmptyRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * icon and labelText are taken so bind can require both views; nothing here reads them
     * afterwards.
     */
    public EmptyRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
    }

    /** Binds an empty-list row (layout_empty_row: emptyIcon, emptyLabel). */
    @NonNull
    public static EmptyRowBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed lookup it names the missing view: if
        // emptyIcon is found but emptyLabel is not, the message carries emptyLabel's resource
        // name.
        int id = R.id.emptyIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.emptyLabel;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
                return new EmptyRowBinding((LinearLayout) rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

/*
 * Holds one RelativeLayout and returns it from getRoot; it exposes no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Plain relative layout container. */
@SuppressWarnings("unused")
public final class PlainLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public PlainLayoutBinding(
            @NonNull RelativeLayout rootLayout
    ) {
        // The layout is kept as given, with no lookup or check on it.
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

/*
 * Holds a LinearLayout root and a single text view, both given by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Layout with a single text view. */
@SuppressWarnings("unused")
public final class LabelRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as a plain TextView, so any TextView subclass can be passed in.
     */
    @NonNull
    public final TextView labelText;

    public LabelRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

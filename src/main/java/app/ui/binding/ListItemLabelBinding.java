package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The smallest binding shape here: a LinearLayout root and one label. getRoot always returns that
 * root, never the label.
 */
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
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only its root LinearLayout; the root field and getRoot give the same view.
 */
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
}

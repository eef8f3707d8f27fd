package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with an image and a text view; only the root view is kept. */
@SuppressWarnings("unused")
public final class EmptyRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public EmptyRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * getRoot and the rootLayout field always give the same instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

/*
 * Bundles a LinearLayout root with a MaterialButton and a Fresco SimpleDraweeView, all found
 * elsewhere and passed in through the constructor. getRoot returns the root, so generic
 * ViewBinding code can attach the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ButtonImageBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SimpleDraweeView imageView;


    public ButtonImageBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull SimpleDraweeView imageView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

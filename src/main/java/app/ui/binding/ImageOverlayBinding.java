/*
 * Pairs a ConstraintLayout root with one Fresco SimpleDraweeView, both passed in. getRoot returns
 * the ConstraintLayout, so the image is attached along with its container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageOverlayBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView imageView;


    public ImageOverlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull SimpleDraweeView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

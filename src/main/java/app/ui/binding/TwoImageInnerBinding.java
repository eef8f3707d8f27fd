/*
 * Holds a RelativeLayout root with two SimpleDraweeView images and a second RelativeLayout, all
 * given by the caller and stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

/** Relative layout with two images and an inner layout. */
@SuppressWarnings("unused")
public final class TwoImageInnerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SimpleDraweeView imageOne;
    @NonNull
    public final SimpleDraweeView imageTwo;
    /**
     * innerLayout has the same type as rootLayout, so the two could be swapped without a compile
     * error; getRoot returns rootLayout.
     */
    @NonNull
    public final RelativeLayout innerLayout;

    public TwoImageInnerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SimpleDraweeView imageOne,
            @NonNull SimpleDraweeView imageTwo,
            @NonNull RelativeLayout innerLayout
    ) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

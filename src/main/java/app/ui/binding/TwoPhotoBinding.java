/*
 * Holds two SimpleDraweeView images passed in by the caller, with no lookup and no separate layout
 * container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

/** Two images; the first one is the root. */
@SuppressWarnings("unused")
public final class TwoPhotoBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView imageOne;

    /**
     * imageTwo is held only as a field; getRoot never returns it.
     */
    @NonNull
    public final SimpleDraweeView imageTwo;

    public TwoPhotoBinding(
            @NonNull SimpleDraweeView imageOne,
            @NonNull SimpleDraweeView imageTwo
    ) {
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return imageOne;
    }

}

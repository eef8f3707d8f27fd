/*
 * Holds a LinearLayout root with an ImageView on each side of a text view, all passed in by the
 * caller and stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with two images and a text view. */
@SuppressWarnings("unused")
public final class IconLabelRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * leftIcon and rightIcon are separate ImageViews of the same type; the constructor takes them
     * as left, label, right, and a swap would still compile.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final ImageView rightIcon;

    public IconLabelRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull MaterialTextView labelText,
            @NonNull ImageView rightIcon
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.labelText = labelText;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

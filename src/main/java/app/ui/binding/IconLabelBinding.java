/*
 * Holds a LinearLayout root with one ImageView and one text view, supplied ready-made by the
 * caller and stored without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with an image and a text view. */
@SuppressWarnings("unused")
public final class IconLabelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView labelText;

    public IconLabelBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.labelText = labelText;
    }

    /**
     * Returns the LinearLayout, so the icon and label are attached only through their container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

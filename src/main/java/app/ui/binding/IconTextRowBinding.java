/*
 * Holds a LinearLayout root with an ImageView and a text view, both supplied by the caller and
 * stored without lookups or checks.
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
public final class IconTextRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView titleText;

    public IconTextRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull MaterialTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * The container is returned, not the icon or the title text.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

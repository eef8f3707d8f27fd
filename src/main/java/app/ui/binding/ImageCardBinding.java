/*
 * Holds a LinearLayout root, a MaterialCardView, an ImageView icon, a title text, and a body
 * layout with its body text. The constructor stores each argument in the matching field. getRoot
 * returns the outer LinearLayout rather than the card, so the card is reached through the card
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageCardBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView card;

    /**
     * A plain ImageView, not the Fresco view used elsewhere here, so images go in through its own
     * setImage methods.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final MaterialTextView bodyText;


    public ImageCardBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialCardView card,
            @NonNull ImageView iconView,
            @NonNull MaterialTextView titleText,
            @NonNull LinearLayout bodyLayout,
            @NonNull MaterialTextView bodyText
    ) {
        this.root = root;
        this.card = card;
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

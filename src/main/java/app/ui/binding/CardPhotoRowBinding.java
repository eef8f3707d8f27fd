/*
 * Holds a card layout whose root is a MaterialCardView, with a SimpleDraweeView image and a text
 * view inside it. The three views are passed in ready-made, kept as final fields, and never looked
 * up or checked here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Card with an image and a text view. */
@SuppressWarnings("unused")
public final class CardPhotoRowBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final MaterialTextView titleText;

    public CardPhotoRowBinding(
            @NonNull MaterialCardView card,
            @NonNull SimpleDraweeView photo,
            @NonNull MaterialTextView titleText
    ) {
        this.card = card;
        this.photo = photo;
        this.titleText = titleText;
    }

    /**
     * The card itself is the root, so it is the view a caller adds to a parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

}

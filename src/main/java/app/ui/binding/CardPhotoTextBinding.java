/*
 * Holds a MaterialCardView root with a SimpleDraweeView image and a text view, all supplied by the
 * caller. The binding does no lookups; it only keeps the three references and hands the card back
 * from getRoot.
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
public final class CardPhotoTextBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final MaterialTextView titleText;

    public CardPhotoTextBinding(
            @NonNull MaterialCardView card,
            @NonNull SimpleDraweeView photo,
            @NonNull MaterialTextView titleText
    ) {
        this.card = card;
        this.photo = photo;
        this.titleText = titleText;
    }

    /**
     * Returns the card rather than either child, so the whole card is what gets attached or shown.
     */
    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

}

/*
 * Keeps a MaterialCardView root together with a title text view and a second card view, all passed
 * in ready-made by the caller. getRoot returns the outer card, so the card itself is what gets
 * attached to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardRowBinding
        implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialCardView secondCard;


    public CardRowBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialCardView secondCard
    ) {
        this.root = root;
        this.titleText = titleText;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

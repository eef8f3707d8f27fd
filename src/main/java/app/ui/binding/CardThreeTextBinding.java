package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Card with three text views. */
@SuppressWarnings("unused")
public final class CardThreeTextBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView valueText;

    /**
     * The three text views share a type, so a call that swaps two of them compiles silently and
     * binds the wrong view.
     */
    public CardThreeTextBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView valueText
    ) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * The card itself is the root, so callers get a MaterialCardView here rather than a wrapping
     * layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

}

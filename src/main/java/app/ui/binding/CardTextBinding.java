/*
 * Pairs a MaterialCardView root with two text views, titleText and valueText, that the caller
 * finds and passes in. No lookup happens here: the constructor only stores the three references,
 * and getRoot returns the card for ViewBinding code.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding
        implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;


    public CardTextBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView valueText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

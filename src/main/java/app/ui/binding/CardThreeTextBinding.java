/*
 * Wraps the item_bank card: inflate builds the view tree and passes it to bind, which finds three
 * text views by id and returns them together with the card root. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout that drops or renames one
 * of those views fails at bind time rather than later, when a field is used.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;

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

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

    /** Inflates item_bank. */
    @NonNull
    public static CardThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params; the view is
        // added by hand only when asked, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardThreeTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last tried, so a break leaves it on the missing view: if
        // bankNameText is found but bankHolderText is not, id is R.id.bankHolderText when the
        // block exits and the message names that view.
        missingId: {
            id = R.id.bankNameText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.bankHolderText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.bankAccountText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;
            // rootView must itself be a MaterialCardView; findChildViewById searches only below
            // the root, and the cast throws ClassCastException for any other root type.
            return new CardThreeTextBinding((MaterialCardView) rootView, titleText, subtitleText, valueText);
        }
        // Reached only through a break, since the path where every view is found returns inside
        // the block.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

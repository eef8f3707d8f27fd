/*
 * Gives code typed references to the views of the history date filter, so it needs no lookups of
 * its own. The file has no inflate method: the layout must already be inflated, and its root is
 * passed to bind. bind searches the root's descendants for each required id in a fixed order. It
 * throws as soon as one is absent, naming that view; otherwise it passes the views it found to the
 * constructor. The constructor also fills three fields that point at views already held, so the
 * two names for each view reach the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The date filter over the history list (layout_history_filter): a from-date and a to-date card,
 * each with a calendar icon, a hint shown until a date is picked and the picked date, then the
 * reset and search buttons.
 */
public final class HistoryFilterBinding implements ViewBinding {
    /**
     * bind casts the root view to this type, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView fromDateCardView;

    @NonNull
    public final ImageView fromDateIconView;

    @NonNull
    public final TextView fromDateHintView;

    @NonNull
    public final TextView fromDateTextView;

    @NonNull
    public final MaterialCardView toDateCardView;

    @NonNull
    public final ImageView toDateIconView;

    @NonNull
    public final TextView toDateHintView;

    @NonNull
    public final TextView toDateTextView;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final MaterialButton searchButton;

    /** The names the to-date picker's listener gives the to-date hint and text. */
    @NonNull
    public final TextView hintLabel;

    /**
     * Holds the same object as toDateTextView, so setting text through either field changes the
     * one view.
     */
    @NonNull
    public final TextView dateText;

    /** The view the keyboard is hidden from after a search. */
    @NonNull
    public final View focusView;

    /**
     * Takes the ten views found by bind plus the root. The three alias fields are not parameters;
     * they are copied from toDateHintView, toDateTextView and root.
     */
    public HistoryFilterBinding(@NonNull LinearLayout root, @NonNull MaterialCardView fromDateCardView,
            @NonNull ImageView fromDateIconView, @NonNull TextView fromDateHintView,
            @NonNull TextView fromDateTextView, @NonNull MaterialCardView toDateCardView,
            @NonNull ImageView toDateIconView, @NonNull TextView toDateHintView,
            @NonNull TextView toDateTextView, @NonNull MaterialButton resetButton,
            @NonNull MaterialButton searchButton) {
        this.root = root;
        this.fromDateCardView = fromDateCardView;
        this.fromDateIconView = fromDateIconView;
        this.fromDateHintView = fromDateHintView;
        this.fromDateTextView = fromDateTextView;
        this.toDateCardView = toDateCardView;
        this.toDateIconView = toDateIconView;
        this.toDateHintView = toDateHintView;
        this.toDateTextView = toDateTextView;
        this.resetButton = resetButton;
        this.searchButton = searchButton;
        // hintLabel and dateText hold the to-date hint and text views themselves rather than
        // separate views, so a change made through either name shows on screen the same way.
        this.hintLabel = toDateHintView;
        this.dateText = toDateTextView;
        // focusView is the root layout itself, not one of its children.
        this.focusView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Finds each child by id among rootView's descendants; nothing is inflated or attached here.
     */
    @NonNull
    public static HistoryFilterBinding bind(@NonNull View rootView) {
        int id;
        // When a check breaks out, id still holds the id just looked up, so the message after the
        // block names the first missing view. For example, if only resetButton is absent, the
        // first eight checks pass, id is R.id.resetButton, and the exception names that resource.
        missingId: {
            id = R.id.fromDateCardView;
            MaterialCardView fromDateCardView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateCardView == null) break missingId;
            id = R.id.fromDateIconView;
            ImageView fromDateIconView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateIconView == null) break missingId;
            id = R.id.fromDateHintView;
            TextView fromDateHintView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateHintView == null) break missingId;
            id = R.id.fromDateTextView;
            TextView fromDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateTextView == null) break missingId;
            id = R.id.toDateCardView;
            MaterialCardView toDateCardView = ViewBindings.findChildViewById(rootView, id);
            if (toDateCardView == null) break missingId;
            id = R.id.toDateIconView;
            ImageView toDateIconView = ViewBindings.findChildViewById(rootView, id);
            if (toDateIconView == null) break missingId;
            id = R.id.toDateHintView;
            TextView toDateHintView = ViewBindings.findChildViewById(rootView, id);
            if (toDateHintView == null) break missingId;
            id = R.id.toDateTextView;
            TextView toDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (toDateTextView == null) break missingId;
            id = R.id.resetButton;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) break missingId;
            id = R.id.searchButton;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;
            // Reached only when all ten lookups succeed. A root that is not a LinearLayout fails
            // here with a ClassCastException rather than the missing-view exception.
            return new HistoryFilterBinding((LinearLayout) rootView, fromDateCardView, fromDateIconView,
                    fromDateHintView, fromDateTextView, toDateCardView, toDateIconView, toDateHintView,
                    toDateTextView, resetButton, searchButton);
        }
        // Turns the numeric id into its full resource name, so the error says which view was
        // missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

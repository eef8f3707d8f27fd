package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

/**
 * The from/to date filter of the commission and referral lists: two date cards, each with a hint
 * that hides once a date is shown, and the reset and search buttons. {@link #bind} reads
 * layout_date_filter; {@link #of} gives the same names to a filter laid out as card buttons.
 */
public final class DateFilterBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View fromDateCardView;

    @NonNull
    public final View toDateCardView;

    /** Shown until a from date is set. */
    @NonNull
    public final TextView fromDateShimmer;

    @NonNull
    public final TextView fromDateTextView;

    /** Shown until a to date is set. */
    @NonNull
    public final TextView toDateShimmer;

    @NonNull
    public final TextView toDateTextView;

    @NonNull
    public final View resetButton;

    @NonNull
    public final View searchButton;

    /** The names the shared dispatchers read: the to-date hint and text, the from-date field. */
    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView fromDateEditText;

    @NonNull
    public final TextView toDateEditText;

    /** The view that takes the focus of the filter (and gives it up after a search). */
    @NonNull
    public final View inputView;

    @NonNull
    public final View editText;

    @NonNull
    public final View inputField;

    @NonNull
    public final View inputEditText;

    public DateFilterBinding(@NonNull View root, @NonNull View fromDateCardView, @NonNull View toDateCardView,
            @NonNull TextView fromDateShimmer, @NonNull TextView fromDateTextView,
            @NonNull TextView toDateShimmer, @NonNull TextView toDateTextView,
            @NonNull View resetButton, @NonNull View searchButton) {
        this.root = root;
        this.fromDateCardView = fromDateCardView;
        this.toDateCardView = toDateCardView;
        this.fromDateShimmer = fromDateShimmer;
        this.fromDateTextView = fromDateTextView;
        this.toDateShimmer = toDateShimmer;
        this.toDateTextView = toDateTextView;
        this.resetButton = resetButton;
        this.searchButton = searchButton;
        this.hintLabel = toDateShimmer;
        this.dateText = toDateTextView;
        this.fromDateEditText = fromDateTextView;
        this.toDateEditText = toDateTextView;
        this.inputView = fromDateCardView;
        this.editText = fromDateCardView;
        this.inputField = fromDateCardView;
        this.inputEditText = fromDateCardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DateFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fromDateCardView;
            View fromDateCardView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateCardView == null) break missingId;
            id = R.id.fromDateShimmer;
            TextView fromDateShimmer = ViewBindings.findChildViewById(rootView, id);
            if (fromDateShimmer == null) break missingId;
            id = R.id.fromDateTextView;
            TextView fromDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromDateTextView == null) break missingId;
            id = R.id.resetButton;
            View resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) break missingId;
            id = R.id.searchButton;
            View searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missingId;
            id = R.id.toDateCardView;
            View toDateCardView = ViewBindings.findChildViewById(rootView, id);
            if (toDateCardView == null) break missingId;
            id = R.id.toDateShimmer;
            TextView toDateShimmer = ViewBindings.findChildViewById(rootView, id);
            if (toDateShimmer == null) break missingId;
            id = R.id.toDateTextView;
            TextView toDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (toDateTextView == null) break missingId;
            return new DateFilterBinding(rootView, fromDateCardView, toDateCardView, fromDateShimmer,
                    fromDateTextView, toDateShimmer, toDateTextView, resetButton, searchButton);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * The same filter laid out as card buttons: the first card is the from date (its title the
     * hint, its subtitle the date), the second the to date, the first button resets and the
     * second searches.
     */
    @NonNull
    public static DateFilterBinding of(@NonNull CardButtonsBinding cards) {
        return new DateFilterBinding(cards.getRoot(), cards.firstCard, cards.secondCard, cards.firstTitleText,
                cards.firstSubtitleText, cards.secondTitleText, cards.secondSubtitleText, cards.firstButton,
                cards.secondButton);
    }
}

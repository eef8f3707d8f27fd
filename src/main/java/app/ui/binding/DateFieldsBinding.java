package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The from/to dates of the history filter under the names the from-date picker's listener and
 * the filter reset give them: the from-date hint and text (hintView, dateText) and both date
 * texts (firstInput, secondInput). It holds views of a {@link HistoryFilterBinding}.
 */
public final class DateFieldsBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView firstInput;

    @NonNull
    public final TextView secondInput;

    public DateFieldsBinding(@NonNull View root, @NonNull TextView hintView, @NonNull TextView dateText,
            @NonNull TextView firstInput, @NonNull TextView secondInput) {
        this.root = root;
        this.hintView = hintView;
        this.dateText = dateText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DateFieldsBinding of(@NonNull HistoryFilterBinding filter) {
        return new DateFieldsBinding(filter.root, filter.fromDateHintView, filter.fromDateTextView,
                filter.fromDateTextView, filter.toDateTextView);
    }
}

/*
 * Binds fragment_history, a LinearLayout with two included parts: a filter bound as
 * HistoryFilterBinding and a list part bound as RefreshListBinding. bind finds both includes by id
 * and hands each to its own binding's bind. The constructor then derives a single
 * DateFieldsBinding from the filter binding and stores it under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

public final class PaymentPanelBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HistoryFilterBinding leftBinding;

    @NonNull
    public final RefreshListBinding rightBinding;

    /**
     * The history filter's dates under the names the from-date picker's listener (dateLayout) and
     * the filter reset (formBinding) give them.
     */
    @NonNull
    public final DateFieldsBinding dateLayout;

    @NonNull
    public final DateFieldsBinding formBinding;


    public PaymentPanelBinding(
            @NonNull LinearLayout root,
            @NonNull HistoryFilterBinding leftBinding,
            @NonNull RefreshListBinding rightBinding
    ) {
        this.root = root;
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
        // Derived from the filter binding passed in, and computed once at construction rather than
        // on each access.
        this.dateLayout = DateFieldsBinding.of(leftBinding);
        // Reuses the instance just built instead of calling of a second time, so both names refer
        // to one object.
        this.formBinding = this.dateLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Inflates a history page (fragment_history): the date filter over the refreshable list. */
    @NonNull
    public static PaymentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a view is missing the break carries the
        // matching id down to the error message.
        missingId: {
            id = R.id.historyFilter;
            View filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) break missingId;
            id = R.id.historyRefresh;
            View refresh = ViewBindings.findChildViewById(rootView, id);
            // The filter is checked first; if both views are missing, only historyFilter is
            // reported.
            if (refresh == null) break missingId;
            // Each include is bound through its own binding class's bind, given the include's root
            // found above.
            return new PaymentPanelBinding((LinearLayout) rootView, HistoryFilterBinding.bind(filter),
                    RefreshListBinding.bind(refresh));
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

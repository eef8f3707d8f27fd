/*
 * Groups the commission summary's root with two nested bindings: the date filter and the
 * transaction list. It does no inflating or lookup itself. The caller builds both nested bindings
 * first and passes them in with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The commission summary (fragment_summary): the date filter over a grid of summary items.
 */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DateFilterBinding innerCommission;

    @NonNull
    public final ListBinding transactionList;

    /** The names the shared dispatchers give the date filter. */
    @NonNull
    public final DateFilterBinding contentBinding;

    @NonNull
    public final DateFilterBinding headerBinding;

    @NonNull
    public final DateFilterBinding dateBinding;

    public FragmentBinding(@NonNull LinearLayout root, @NonNull DateFilterBinding innerCommission,
            @NonNull ListBinding transactionList) {
        this.root = root;
        this.innerCommission = innerCommission;
        this.transactionList = transactionList;
        // contentBinding, headerBinding and dateBinding are the same object as innerCommission. A
        // view changed through any of the four names is changed for all of them.
        this.contentBinding = innerCommission;
        this.headerBinding = innerCommission;
        this.dateBinding = innerCommission;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

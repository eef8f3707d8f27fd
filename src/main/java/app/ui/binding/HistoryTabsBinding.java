/*
 * Gives the history screen's status spinner, tab strip and page pager as typed fields. inflate
 * builds activity_history and hands its root to bind. bind finds the three children in order and
 * throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evneren.amg4d.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The history screen (activity_history): the status filter, one tab per history type and their
 * pages.
 */
public final class HistoryTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Spinner statusSpinner;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public HistoryTabsBinding(@NonNull LinearLayout root, @NonNull Spinner statusSpinner,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.statusSpinner = statusSpinner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_history. */
    @NonNull
    public static HistoryTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while still
        // returning the inflated view rather than the parent. Attaching is then done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTabsBinding bind(@NonNull View rootView) {
        // id keeps the id being looked up, so if the pager is the only missing view, id is
        // R.id.viewPager when the block is left and the error names it.
        int id;
        missingId: {
            id = R.id.historyStatusSpinner;
            Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (statusSpinner == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            // The cast requires the layout's top element to be a LinearLayout.
            return new HistoryTabsBinding((LinearLayout) rootView, statusSpinner, tabLayout, viewPager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

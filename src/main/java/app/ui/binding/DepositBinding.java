/*
 * Binds the deposit screen layout to its root, the tab row, the ViewPager2 of option pages and the
 * history button. inflate creates activity_deposit and hands it to bind. bind looks the three
 * children up in a fixed order and builds the binding only once all are found. The constructor is
 * public, so a caller may also assemble one from views it already holds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The deposit screen (activity_deposit): one tab per deposit option over their pages, and the
 * button to the deposit history.
 */
public final class DepositBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final MaterialButton historyButton;

    public DepositBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager, @NonNull MaterialButton historyButton) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.historyButton = historyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_deposit. */
    @NonNull
    public static DepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout params for it; adding to parent happens
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the first
        // view that was not found.
        int id;
        // Each null lookup leaves this labelled block early and falls through to the throw below;
        // reaching the return means all three views exist. Example: if tabLayout is found but
        // viewPager is absent, id stays R.id.viewPager and the message names that resource.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            id = R.id.depositHistoryButton;
            MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) break missingId;
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new DepositBinding((LinearLayout) rootView, tabLayout, viewPager, historyButton);
        }
        // getResourceName yields the package-qualified name of the ID, which makes the message
        // point at the exact missing view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

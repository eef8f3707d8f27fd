/*
 * Holds a LinearLayout root with a TabLayout, a RecyclerView, a MaterialButton and a ViewPager2,
 * all supplied by the caller. The button is stored twice, so actionButton and proceedButton refer
 * to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/** Layout with tabs, a list, a button, and a view pager. */
@SuppressWarnings("unused")
public final class TabListButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ViewPager2 viewPager;

    /** The action button under the name the checkout screen gives it. */
    @NonNull
    public final MaterialButton proceedButton;

    /**
     * The binding only stores the TabLayout and ViewPager2; it does not connect them to each
     * other.
     */
    public TabListButtonBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton actionButton,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.viewPager = viewPager;
        // Set from the actionButton parameter, so a listener on either field is on the one button.
        this.proceedButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

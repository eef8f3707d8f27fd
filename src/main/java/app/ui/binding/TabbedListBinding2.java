/*
 * Binds fragment_bet_tabs, whose root is a LottieAnimatorSwipeRefreshLayout. The layout holds two
 * RecyclerViews, emptyLayout with emptyText, a TabLayout with its content layout, headerLayout
 * with headerText, and a ViewPager2. bind looks up nine ids under the root, throws a
 * NullPointerException naming the first missing one, and casts the rest in array order. The root
 * itself is cast, not looked up. The constructor also exposes tabContentLayout and pager under
 * second names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.LottieAnimatorSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class TabbedListBinding2
        implements ViewBinding {
    /**
     * Serves as the root: there is no separate root field, and getRoot returns this view.
     */
    @NonNull
    public final LottieAnimatorSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabContentLayout;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ViewPager2 pager;

    /** The lottery result block (tabs over pages): the same view as tabContentLayout. */
    @NonNull
    public final LinearLayout resultLinearLayout;

    /** The lottery result pages: the same view as pager. */
    @NonNull
    public final ViewPager2 viewPager;


    public TabbedListBinding2(
            @NonNull LottieAnimatorSwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView firstList,
            @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyText,
            @NonNull TabLayout tabLayout,
            @NonNull LinearLayout tabContentLayout,
            @NonNull RecyclerView secondList,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView headerText,
            @NonNull ViewPager2 pager
    ) {
        this.refreshLayout = refreshLayout;
        this.firstList = firstList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.tabContentLayout = tabContentLayout;
        this.secondList = secondList;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.pager = pager;
        // Aliases, not copies: resultLinearLayout and tabContentLayout are one object, as are
        // viewPager and pager.
        this.resultLinearLayout = tabContentLayout;
        this.viewPager = pager;
    }

    /** Inflates the home screen (fragment_bet_tabs). */
    @NonNull
    public static TabbedListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bet_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedListBinding2 bind(@NonNull View rootView) {
        // Nine ids, index 0 to 8, in constructor order after the root. homeResultLayout at index 4
        // becomes tabContentLayout, and viewPager at index 8 becomes pager.
        int[] ids = {R.id.homeProductList, R.id.homeEmptyLayout, R.id.homeEmptyText, R.id.tabLayout,
                R.id.homeResultLayout, R.id.homeMenuList, R.id.homeHeaderLayout, R.id.homeHeaderText, R.id.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only descendants are searched, so an id carried by the root view itself would come
            // back null here.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView is cast straight to the refresh layout class; a root of another class throws
        // ClassCastException before any field is set.
        return new TabbedListBinding2((LottieAnimatorSwipeRefreshLayout) rootView, (RecyclerView) views[0],
                (LinearLayout) views[1], (TextView) views[2], (TabLayout) views[3], (LinearLayout) views[4],
                (RecyclerView) views[5], (LinearLayout) views[6], (TextView) views[7], (ViewPager2) views[8]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the refresh layout, so the pull-to-refresh container, with everything under it,
        // is what gets attached.
        return refreshLayout;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.LottieAnimatorSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Unlike the other bindings here, this class has no field named root. Its outermost view is
 * refreshLayout, a LottieAnimatorSwipeRefreshLayout.
 */
public final class TabbedListBinding2
        implements ViewBinding {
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


    /**
     * firstList and secondList are both RecyclerView, and emptyText and headerText are both
     * TextView. The compiler cannot catch a positional mistake within either pair.
     */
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
    }

    /**
     * Returns refreshLayout, so anything attaching this binding attaches the refresh container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return refreshLayout;
    }
}

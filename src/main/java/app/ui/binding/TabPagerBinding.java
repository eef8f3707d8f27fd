/*
 * Holds a LinearLayout root with a TabLayout, a text view and a ViewPager2, all handed in by the
 * caller and stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with tabs, a text view and a view pager. */
@SuppressWarnings("unused")
public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Tabs and pager are stored side by side; nothing here links the TabLayout to the ViewPager2
     * or fills either.
     */
    public TabPagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialTextView titleText,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

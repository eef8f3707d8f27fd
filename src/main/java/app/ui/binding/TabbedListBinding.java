package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/** Layout with a list, an image, a check box, tabs and a pager. */
@SuppressWarnings("unused")
public final class TabbedListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All six references are final, so after construction this binding cannot be pointed at
     * different views.
     */
    public TabbedListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView icon,
            @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.checkBox = checkBox;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Only the outer layout is returned; the list, tabs and pager are reached through their own
     * fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

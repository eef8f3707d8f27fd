/*
 * Binds the dialog_announcements layout: inflate creates the tree, and bind looks up five child
 * views from an id array, failing on the first one not found. The views are then cast by array
 * position into the constructor, so the order of the id array and the order of the casts must stay
 * the same.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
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

    /** Inflates the announcement popup (dialog_announcements). */
    @NonNull
    public static TabbedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must not be null when attachToParent is true; the view is inflated with
        // attachToRoot false and added by hand.
        View root = inflater.inflate(R.layout.dialog_announcements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedListBinding bind(@NonNull View rootView) {
        // The array order fixes each view's slot: announcementTitleList is the RecyclerView at 0,
        // announcementCloseImage the ImageView at 1, announcementCheckBox the check box at 2,
        // tabLayout at 3 and viewPager at 4.
        int[] ids = {R.id.announcementTitleList, R.id.announcementCloseImage, R.id.announcementCheckBox, R.id.tabLayout, R.id.viewPager};
        View[] views = new View[ids.length];
        // Each lookup is checked as soon as it is made, so the loop stops at the first gap; if
        // announcementCheckBox is missing, i is 2, the message names that id, and the last two ids
        // are never searched.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts run only after every slot is non-null; a view of the wrong type at an id still
        // throws ClassCastException here, as does a root that is not a LinearLayout.
        return new TabbedListBinding((LinearLayout) rootView, (RecyclerView) views[0], (ImageView) views[1],
                (androidx.appcompat.widget.AppCompatCheckBox) views[2], (TabLayout) views[3], (ViewPager2) views[4]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

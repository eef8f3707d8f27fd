/*
 * Binds one rank's packages, shown as tabbed pages: a close image, a title, the tab strip, the
 * pager, and a text for when there is nothing to show. inflate builds fragment_package and passes
 * it to bind. bind requires the five children in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.evneren.amg4d.R;
import com.google.android.material.tabs.TabLayout;

/** The packages of one rank as tabbed pages, with a close button. */
public final class PackagePagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    /**
     * Tabs and pages are separate views; keeping the tabs matched to the pager is left to the code
     * that sets them up.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView emptyText;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private PackagePagerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PackagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackagePagerBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the close image is checked first and the first
        // absent view in this order is the one reported.
        return new PackagePagerBinding((LinearLayout) rootView,
                require(rootView, R.id.packageCloseImage),
                require(rootView, R.id.packageTitleText),
                require(rootView, R.id.packageTabLayout),
                require(rootView, R.id.packageViewPager),
                require(rootView, R.id.packageEmptyText));
    }

    /**
     * T is inferred from the parameter being filled, so no casts are written at the call site. A
     * view of another type under the id fails with a ClassCastException there.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

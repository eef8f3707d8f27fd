/*
 * Binds the blog screen layout to its root, the category TabLayout, the ViewPager2 of article
 * pages and an empty text. inflate creates activity_blog and passes it to bind, which gathers the
 * three children through require. bind fails on the first absent ID. The private constructor means
 * a binding is only made after every view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.evneren.amg4d.R;
import com.google.android.material.tabs.TabLayout;

/** The blog: category tabs over a pager of article pages. */
public final class BlogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView emptyText;

    private BlogBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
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
    public static BlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching gives correct layout params; attachment
        // happens only in the branch below.
        View root = inflater.inflate(R.layout.activity_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlogBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. Lookups run in argument order (tabs, pager, empty
        // text), so with more than one ID absent, blogTabLayout is reported first.
        return new BlogBinding((LinearLayout) rootView,
                require(rootView, R.id.blogTabLayout),
                require(rootView, R.id.blogViewPager),
                require(rootView, R.id.blogEmptyText));
    }

    /**
     * Returns the child typed to the slot it fills. A missing ID throws a NullPointerException
     * whose message carries the full resource name.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/** Layout that includes two nested bindings. */
@SuppressWarnings("unused")
public final class NestedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ViewInnerLayoutBinding includeInnerlayout;

    @NonNull
    public final ViewInnerContentBinding includeInnercontent;

    /**
     * The two nested bindings are held by reference. Their views are reached through their own
     * fields, not through this class.
     */
    public NestedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ViewInnerLayoutBinding includeInnerlayout,
            @NonNull ViewInnerContentBinding includeInnercontent
    ) {
        this.rootLayout = rootLayout;
        this.includeInnerlayout = includeInnerlayout;
        this.includeInnercontent = includeInnercontent;
    }

    /**
     * This returns the outer layout, not the root of either nested binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

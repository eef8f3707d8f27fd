/*
 * Binds a refreshable list whose root view is the swipe-to-refresh container itself. Only the list
 * inside is looked up. The file has no inflate method, so an already inflated root must be passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

/** A refreshable list (layout_refresh_list): the refresh layout and the list inside it. */
public final class ListBinding implements ViewBinding {
    /**
     * Serves as the root, which is why getRoot returns it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return refreshLayout;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // Only the list needs a lookup; the refresh layout is rootView itself.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.itemList);
        if (recyclerView == null) {
            String missingName = rootView.getResources().getResourceName(R.id.itemList);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The cast requires the layout's top element to be a SwipeRefreshLayout.
        return new ListBinding((SwipeRefreshLayout) rootView, recyclerView);
    }
}

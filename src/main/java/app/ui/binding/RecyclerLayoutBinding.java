/*
 * Pairs a LinearLayout root with a single RecyclerView, both supplied by the caller. getRoot
 * returns the root, and the list is set up through listView, for example with an adapter and a
 * layout manager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView listView;


    public RecyclerLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView listView
    ) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

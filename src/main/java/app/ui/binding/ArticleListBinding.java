/*
 * Binds the article list page to its root frame, the pull-to-refresh container, the RecyclerView
 * and the empty-page text. Inflating fragment_article_list leads to bind, which collects the three
 * children through require. bind stops with a NullPointerException naming the first absent ID.
 * Callers reach the views through the public fields and show getRoot as the page.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;

/** A page of articles that pulls to refresh, with a text for an empty page. */
public final class ArticleListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    private ArticleListBinding(@NonNull FrameLayout rootLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; the view is added to it afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleListBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout for this cast. Children are looked up left to right:
        // refresh layout, then list, then empty text. The first one missing is the one reported.
        return new ArticleListBinding((FrameLayout) rootView,
                require(rootView, R.id.articleRefreshLayout),
                require(rootView, R.id.articleRecyclerView),
                require(rootView, R.id.articleEmptyText));
    }

    /**
     * Shared lookup for bind. The returned type follows the constructor parameter it fills, and a
     * null result becomes a NullPointerException carrying the ID's resource name.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

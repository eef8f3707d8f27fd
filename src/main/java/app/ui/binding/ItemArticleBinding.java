/*
 * Binds one article row: its picture, title and date. inflate builds item_article and hands it to
 * bind, which fetches each child through require. require throws, naming the first child that is
 * absent.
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
import com.evneren.amg4d.R;

/** One article row: its picture, title and date. */
public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private ItemArticleBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params. It is
        // attached by hand only when asked; inside a list, the list usually does the attaching.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the image is checked first, and the first
        // absent view in this order is the one reported.
        return new ItemArticleBinding((LinearLayout) rootView,
                require(rootView, R.id.articleImage),
                require(rootView, R.id.articleTitleText),
                require(rootView, R.id.articleDateText));
    }

    /**
     * T is inferred from the constructor parameter being filled, so no cast is written at the call
     * site. A view of the wrong type under that id fails with a ClassCastException when the result
     * is used.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the full-article dialog layout to typed fields: a close image, the title, the date, the
 * picture and the text. The inflate overloads create dialog_article and hand it to bind, which
 * fetches each child through require. Any absent ID stops binding with a NullPointerException
 * naming that resource. The constructor is private, so instances come only through bind.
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

/** One article in full: title, date, picture and its text. */
public final class ArticleDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView contentText;

    private ArticleDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull ImageView imageView, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.imageView = imageView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent without attaching gives the root layout params matching that parent.
        // Attaching is done by hand just below when requested.
        View root = inflater.inflate(R.layout.dialog_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleDialogBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right: the root is cast first, then the children
        // are looked up in this order. If several IDs are absent, the error names
        // articleCloseImage before articleDialogTitle, and so on down the list.
        return new ArticleDialogBinding((LinearLayout) rootView,
                require(rootView, R.id.articleCloseImage),
                require(rootView, R.id.articleDialogTitle),
                require(rootView, R.id.articleDialogDate),
                require(rootView, R.id.articleDialogImage),
                require(rootView, R.id.articleDialogContent));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so one helper serves both the
     * ImageView and TextView slots. A view of another class surfaces as a ClassCastException in
     * bind.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

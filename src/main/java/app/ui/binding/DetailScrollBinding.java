/*
 * Holds the views of a layout whose root is a NestedScrollView: title, subtitle and footer texts,
 * a Fresco image view and three LinearLayouts. The references arrive through the constructor and
 * are stored unchanged, with no lookup. getRoot returns the scroll view itself, so the whole
 * scrolling container is what a caller attaches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScrollBinding
        implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final MaterialTextView footerText;


    /**
     * Eight non-null arguments, root first; the three LinearLayout parameters share a type, so
     * their order alone decides which field each lands in.
     */
    public DetailScrollBinding(
            @NonNull NestedScrollView root,
            @NonNull MaterialTextView titleText,
            @NonNull SimpleDraweeView imageView,
            @NonNull LinearLayout firstLayout,
            @NonNull MaterialTextView subtitleText,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull MaterialTextView footerText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.subtitleText = subtitleText;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the NestedScrollView rather than any inner view, so the scrolling behaviour
        // comes with whatever is attached.
        return root;
    }
}

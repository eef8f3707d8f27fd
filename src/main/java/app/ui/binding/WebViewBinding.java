/*
 * Holds a FrameLayout root with two WebViews, a Fresco image view, an inner FrameLayout and a
 * footer LinearLayout, all supplied by the caller and kept in final fields. getRoot returns the
 * outer frame. The binding calls nothing on the WebViews, so pausing or destroying them stays with
 * the code that uses it.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class WebViewBinding
        implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final WebView secondWebView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;


    /**
     * The two WebView parameters share a type, so their order alone decides which becomes
     * firstWebView and which secondWebView.
     */
    public WebViewBinding(
            @NonNull FrameLayout root,
            @NonNull WebView firstWebView,
            @NonNull SimpleDraweeView imageView,
            @NonNull WebView secondWebView,
            @NonNull FrameLayout contentLayout,
            @NonNull LinearLayout footerLayout
    ) {
        this.root = root;
        this.firstWebView = firstWebView;
        this.imageView = imageView;
        this.secondWebView = secondWebView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

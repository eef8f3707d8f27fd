package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/** WebView with a progress bar, an animation view and a check box. */
@SuppressWarnings("unused")
public final class WebLoadingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    /**
     * rootLayout and contentLayout are both LinearLayout. If they are passed in the wrong order,
     * the code still compiles but getRoot returns the inner content layout.
     */
    public WebLoadingBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox,
            @NonNull LottieAnimationView animationView,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.checkBox = checkBox;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * The outer layout is the root, not contentLayout or the WebView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

/*
 * Binds the web_loading layout: inflate builds the tree and calls bind, which finds five children
 * through the generic require helper and passes them to the constructor. require returns each view
 * typed as the matching constructor parameter and throws a NullPointerException naming the id when
 * a child is absent. Arguments are evaluated left to right, so the first missing id in the
 * argument list is the one reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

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

    /** The header above the page (the check-in dialog shows it): the content layout. */
    @NonNull
    public final LinearLayout headerView;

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
        // headerView is the same LinearLayout as contentLayout, which bind finds under
        // webHeaderLayout.
        this.headerView = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; with attachToParent true it must not be null and receives
        // the view before bind runs.
        View root = inflater.inflate(R.layout.web_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebLoadingBinding bind(@NonNull View rootView) {
        // The require calls run in argument order: header, check box, animation, progress bar, web
        // view. If both webCheckBox and webView are missing, the error names webCheckBox. The root
        // cast needs a LinearLayout.
        return new WebLoadingBinding((LinearLayout) rootView,
                require(rootView, R.id.webHeaderLayout),
                require(rootView, R.id.webCheckBox),
                require(rootView, R.id.webAnimationView),
                require(rootView, R.id.webProgressBar),
                require(rootView, R.id.webView));
    }

    /**
     * T is inferred from the parameter each call feeds, so no cast is written; a view of another
     * type fails with ClassCastException at the call in bind, not inside require.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

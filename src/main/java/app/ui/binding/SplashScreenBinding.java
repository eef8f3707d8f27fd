/*
 * Wraps the activity_splash layout: a LinearLayout root, the logo image and the version text.
 * inflate passes the new view tree to bind. bind requires both children and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

/**
 * Binding of the splash screen: the logo and the version name under it.
 */
public final class SplashScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView versionText;

    private SplashScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root takes no container layout parameters and is not
        // attached.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it holds the id that was
        // missing. Example: logo found but version text absent leaves id at R.id.versionText for
        // the message.
        int id = R.id.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText != null) {
                return new SplashScreenBinding((LinearLayout) rootView, logoImage, versionText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a panel with four CustomTextView labels and three MaterialButtons; getRoot() returns
 * rootLayout.
 */
public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final CustomTextView bodyText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final CustomTextView footerText;

    /**
     * Parameters follow field order. The four CustomTextViews share a type, as do the three
     * buttons, so swapped arguments compile without complaint.
     */
    public ButtonPanelBinding(@NonNull LinearLayout rootLayout, @NonNull CustomTextView titleText, @NonNull MaterialButton primaryButton, @NonNull CustomTextView bodyText, @NonNull CustomTextView hintText, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull CustomTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.bodyText = bodyText;
        this.hintText = hintText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

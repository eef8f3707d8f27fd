/*
 * Holds a LinearLayout root with two text views and a MaterialButton, all passed in ready-made and
 * kept without any lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with two text views and a button. */
@SuppressWarnings("unused")
public final class TextButtonRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Parameters run title, button, subtitle; titleText and subtitleText share a type, so the
     * compiler does not check their order.
     */
    public TextButtonRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

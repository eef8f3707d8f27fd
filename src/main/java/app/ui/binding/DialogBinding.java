/*
 * Holds the common dialog's views: the root LinearLayout, an image, the title and message texts,
 * and a negative and a positive button. It does no inflating or lookup. A caller passes the views
 * it found to the constructor, then sets texts and click handlers through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the common dialog: an image, the title and message, and the two buttons.
 */
public final class DialogBinding implements ViewBinding {
    /**
     * Private, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialTextView titleText;

    public DialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull MaterialTextView messageText, @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton positiveButton, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds the game product dialog: a close image, the product's title and a play button. Both
 * inflate forms end in bind, which looks up three ids in order, throws, naming the first one
 * absent, and then casts each found view by its index.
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
import com.google.android.material.button.MaterialButton;

/**
 * The game product dialog (dialog_product): its name and the button that opens its demo.
 */
public final class ProductDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton playButton;

    public ProductDialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull MaterialButton playButton) {
        this.root = root;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which suits building a dialog's content before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductDialogBinding bind(@NonNull View rootView) {
        // Index 0 holds the close image, 1 the title and 2 the play button; the constructor call
        // below depends on that order.
        int[] ids = {R.id.productCloseImage, R.id.productTitleText, R.id.productPlayButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first absent view. For example, if only the title is missing,
            // the close image is found and index 1 throws.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a LinearLayout and each view must match the cast at its index, or a
        // ClassCastException is thrown here.
        return new ProductDialogBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (MaterialButton) views[2]);
    }
}

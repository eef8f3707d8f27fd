/*
 * Gives the how-to-bet page's title, rules text and close button as typed fields. Both inflate
 * forms end in bind, which looks the three views up from an id array and throws, naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * A how-to-bet page (activity_how_to_bet): title, the rules text and the close button.
 */
public final class HowToBetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialButton closeButton;

    public HowToBetBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull MaterialButton closeButton) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HowToBetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HowToBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_how_to_bet, parent, false);
        if (attachToParent) {
            // Reached only with a non-null parent; a true flag with a null parent fails on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HowToBetBinding bind(@NonNull View rootView) {
        // The order of the ids sets each view's index: 0 is the title, 1 the body and 2 the close
        // button. The constructor call below depends on that order.
        int[] ids = {R.id.howToTitleText, R.id.howToBodyText, R.id.howToCloseButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Checks run in array order and stop at the first absent view.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast matches the type expected at that index; a view of another type under one of
        // these ids throws a ClassCastException here.
        return new HowToBetBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (MaterialButton) views[2]);
    }
}

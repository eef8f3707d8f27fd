/*
 * Binds one row of a choice list. inflate builds item_option and passes the root to bind. bind
 * requires the icon, title, subtitle and tick views in that order and throws, naming the first one
 * absent.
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

/** One row of a choice list: an optional icon, a title, a subtitle and a tick for the chosen row. */
public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * bind requires this view like the others, so the layout must contain it even on rows that
     * show no icon.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView checkImage;

    /**
     * Private, so the only way in is inflate or bind.
     */
    private ItemOptionBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView checkImage) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkImage = checkImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends the row its layout params without the row being attached. A list that
        // adds rows itself passes attachToParent as false.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the icon is checked first and the first absent
        // view in this order is reported.
        return new ItemOptionBinding((LinearLayout) rootView,
                require(rootView, R.id.optionIconImage),
                require(rootView, R.id.optionTitleTextView),
                require(rootView, R.id.optionSubtitleText),
                require(rootView, R.id.optionCheckImage));
    }

    /**
     * T is inferred from the parameter being filled. A view of another type under the id throws a
     * ClassCastException at the call rather than here.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

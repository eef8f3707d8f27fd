/*
 * Builds a binding for the dialog_partnership layout: inflate creates the view tree and passes it
 * to bind, which finds the close image and the RecyclerView under a LinearLayout root. A missing
 * view stops bind with a NullPointerException carrying that view's resource name; otherwise the
 * constructor stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Layout with an image and a list: the partnership dialog (close icon over the partner list). */
@SuppressWarnings("unused")
public final class IconListRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView icon;

    /** The close icon of the partnership dialog: the same view as icon. */
    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recyclerView argument is kept as recyclerView, and icon doubles as the dialog's
     * closeImageView.
     */
    public IconListRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.closeImageView = icon;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static IconListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so it picks up parent's layout params, then added only
        // if attachToParent is true; parent must not be null in that case.
        View root = inflater.inflate(R.layout.dialog_partnership, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconListRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it is the id of the view not
        // found: with partnerCloseImage present and partnerList absent, the message names
        // partnerList.
        int id = R.id.partnerCloseImage;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.partnerList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // rootView itself must be a LinearLayout; the child lookups do not check the
                // root's type, so a wrong root fails only at this cast.
                return new IconListRowBinding((LinearLayout) rootView, icon, list);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

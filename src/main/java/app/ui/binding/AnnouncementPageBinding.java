/*
 * Ties one announcement page layout to typed fields for its root, title and content views. Either
 * inflate overload creates fragment_announcement and passes it to bind. bind looks up both
 * children by ID and throws a NullPointerException naming the first one absent. bind can also be
 * called on a view inflated elsewhere. Callers then set text through titleText and contentText and
 * place getRoot in a page.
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

/**
 * One page of the announcement popup (fragment_announcement): title and content.
 */
public final class AnnouncementPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /**
     * Public, so a caller can build a binding from views it already holds, without the ID checks
     * done in bind.
     */
    public AnnouncementPageBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView contentText) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AnnouncementPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params suited to that
        // parent. The view is attached only below, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementPageBinding bind(@NonNull View rootView) {
        // The order of these IDs fixes the indexes read below: index 0 becomes titleText and index
        // 1 becomes contentText. A missing title is reported before a missing content view.
        int[] ids = {R.id.announcementTitleText, R.id.announcementContentText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView. It returns null rather than throwing when
            // the ID is absent, so the check below turns that null into a clear message.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a LinearLayout and both found views must be TextViews; otherwise these
        // casts throw ClassCastException.
        return new AnnouncementPageBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1]);
    }
}

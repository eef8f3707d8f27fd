package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Layout with an image and a list; the list is not kept. */
@SuppressWarnings("unused")
public final class IconListRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView icon;

    /**
     * The recyclerView argument is not stored, so a caller that needs the list must keep its own
     * reference to it.
     */
    public IconListRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

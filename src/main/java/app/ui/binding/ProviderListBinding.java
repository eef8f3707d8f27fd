/*
 * Groups a LinearLayout root with an action button, an info text, and an included layout bound as
 * RecyclerTitleBinding. The constructor takes the views ready-made and stores them, and getRoot
 * returns the root. The included part's views are reached through itemBinding rather than through
 * fields here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProviderListBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final RecyclerTitleBinding itemBinding;


    public ProviderListBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView infoText,
            @NonNull RecyclerTitleBinding itemBinding,
            @NonNull RecyclerView listView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.itemBinding = itemBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

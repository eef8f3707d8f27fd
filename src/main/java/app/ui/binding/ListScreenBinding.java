/*
 * Binds a screen that lists choices: a description, the list, a text for when the list is empty,
 * and a confirm button. inflate builds activity_option_list and passes its root to bind. bind
 * requires the four children in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/** A screen that lists choices: a description, the list, an empty text and a confirm button. */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A separate view from the list, so showing it instead of an empty list is left to the code
     * that fills the list.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private ListScreenBinding(@NonNull LinearLayout rootLayout, @NonNull TextView descriptionText, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull MaterialButton confirmButton) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; when attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the description is checked first and the first
        // absent view in this order is the one reported.
        return new ListScreenBinding((LinearLayout) rootView,
                require(rootView, R.id.optionDescriptionText),
                require(rootView, R.id.optionRecyclerView),
                require(rootView, R.id.optionEmptyText),
                require(rootView, R.id.optionConfirmButton));
    }

    /**
     * T is inferred from the parameter being filled, so callers write no cast. A view of another
     * type under the id still fails with a ClassCastException at the call.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

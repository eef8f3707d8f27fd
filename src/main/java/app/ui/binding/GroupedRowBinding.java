/*
 * Holds a ConstraintLayout row with one text, two images and a constraint Group, all given by the
 * caller to the constructor. titleTextView is a second reference to textView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class GroupedRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView textView;

    /** The text, under the name the detail header is set by. */
    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    /**
     * A ConstraintLayout Group helper, which applies its visibility and elevation to the views it
     * references.
     */
    @NonNull
    public final Group group;

    public GroupedRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView textView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull Group group) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.titleTextView = textView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.group = group;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

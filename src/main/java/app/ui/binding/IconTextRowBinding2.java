/*
 * Binds a LinearLayout row of three images and two texts. bind finds each child by id in a fixed
 * sequence and passes them to the constructor, and labelText shares the same view as textOne. The
 * caller supplies an already-inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.textview.MaterialTextView;


public final class IconTextRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final ImageView iconThree;

    /** The text of the first pair (the balance on the bet screens): the same view as textOne. */
    @NonNull
    public final MaterialTextView labelText;

    public IconTextRowBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageView iconOne,
            @NonNull MaterialTextView textOne, @NonNull ImageView iconTwo,
            @NonNull MaterialTextView textTwo, @NonNull ImageView iconThree) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
        this.iconThree = iconThree;
        this.labelText = textOne;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconTextRowBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Every lookup breaks out of this block on null, and id is set just before each lookup, so
        // after the block id holds the id that failed.
        missingId: {
            id = R.id.ImageView1;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ImageView1);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.tvChat1;
            MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvChat1);
            if (textOne == null) {
                break missingId;
            }

            // The root is cast after the first two lookups. A root that is not a LinearLayout
            // therefore fails only once ImageView1 and tvChat1 have been found, and it fails with
            // a ClassCastException instead of the missing-view message.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.imageView;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.tvChat;
            MaterialTextView textTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvChat);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.ImageView2;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ImageView2);
            if (iconThree == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views.
            return new IconTextRowBinding2(rootLayout, iconOne, textOne, iconTwo, textTwo,
                    iconThree);
        }
        // Example: if tvChat is absent, id equals R.id.tvChat and the message carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the level info card: an icon and text above four level marks. Both inflate forms end in
 * bind. bind looks up six ids in a fixed order, throws on the first absent one, and then casts
 * each found view by its index.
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

/**
 * The level info card (fragment_level_info): the level icon and text over four level marks.
 */
public final class LevelInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView levelText;

    /**
     * Held as a plain View, so the layout may use any view type for this mark.
     */
    @NonNull
    public final View levelOne;

    @NonNull
    public final View levelTwo;

    @NonNull
    public final View levelThree;

    @NonNull
    public final View levelFour;

    public LevelInfoBinding(@NonNull LinearLayout root, @NonNull ImageView levelIcon, @NonNull TextView levelText, @NonNull View levelOne, @NonNull View levelTwo, @NonNull View levelThree, @NonNull View levelFour) {
        this.root = root;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.levelOne = levelOne;
        this.levelTwo = levelTwo;
        this.levelThree = levelThree;
        this.levelFour = levelFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the card is added to it below only when asked,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_level_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelInfoBinding bind(@NonNull View rootView) {
        // The index of each id fixes where its view lands: 0 is the icon, 1 the text, and 2 to 5
        // are marks one to four. The cast in the constructor call depends on that order.
        int[] ids = {R.id.levelIcon, R.id.levelText, R.id.levelOne, R.id.levelTwo, R.id.levelThree, R.id.levelFour};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first absent id. For example, if levelThree is the only one
            // missing, index 4 throws after the first four lookups succeed.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Only the first two entries need a real cast. The four marks accept any view, and the
        // root must be a LinearLayout.
        return new LevelInfoBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (View) views[2], (View) views[3], (View) views[4], (View) views[5]);
    }
}

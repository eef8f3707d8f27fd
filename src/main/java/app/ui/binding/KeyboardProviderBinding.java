/*
 * Finds and holds the views of activity_bet_two: two custom keyboard views, CustomBetTwoKeyboard
 * and CustomProviderKeyboard, plus a card, a toggle, a row container, two buttons, an icon, a
 * hint, a panel layout, and the bottom bar bound as IconTextRowBinding2. inflate creates the tree
 * without a parent and passes it to bind. bind looks up eleven ids under the root, throws a
 * NullPointerException naming the first one missing, and casts the found views in array order into
 * the constructor. rowLayout is also exposed under a second field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomBetTwoKeyboard;
import com.evneren.amg4d.common.view.CustomProviderKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class KeyboardProviderBinding
        implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final CustomBetTwoKeyboard keyboard;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final CustomProviderKeyboard providerKeyboard;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final IconTextRowBinding2 keyboardBinding;

    /** The bet lines (one row layout per line): the same view as rowLayout. */
    @NonNull
    public final LinearLayout betLinearLayout;


    public KeyboardProviderBinding(
            @NonNull RelativeLayout root,
            @NonNull MaterialCardView cardView,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull LinearLayout rowLayout,
            @NonNull CustomBetTwoKeyboard keyboard,
            @NonNull MaterialButton firstButton,
            @NonNull ImageView iconView,
            @NonNull MaterialTextView hintText,
            @NonNull MaterialButton secondButton,
            @NonNull CustomProviderKeyboard providerKeyboard,
            @NonNull LinearLayout panelLayout,
            @NonNull IconTextRowBinding2 keyboardBinding
    ) {
        this.root = root;
        this.cardView = cardView;
        this.toggleSwitch = toggleSwitch;
        this.rowLayout = rowLayout;
        this.keyboard = keyboard;
        this.firstButton = firstButton;
        this.iconView = iconView;
        this.hintText = hintText;
        this.secondButton = secondButton;
        this.providerKeyboard = providerKeyboard;
        this.panelLayout = panelLayout;
        // keyboardBinding arrives already bound by IconTextRowBinding2.bind inside bind, so its
        // own views are ready to use.
        this.keyboardBinding = keyboardBinding;
        // The one extra field: rowLayout under the name the row-selection branch uses.
        this.betLinearLayout = rowLayout;
    }

    /** Inflates the Bet Two screen (activity_bet_two). */
    @NonNull
    public static KeyboardProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root carries no parent layout params; the caller attaches the
        // returned root.
        return bind(inflater.inflate(R.layout.activity_bet_two, null, false));
    }

    @NonNull
    public static KeyboardProviderBinding bind(@NonNull View rootView) {
        // Eleven ids in constructor order after the root. Index 2 is the row container that
        // becomes both rowLayout and betLinearLayout, and index 10 is the included bottom bar.
        int[] ids = {R.id.betTwoCard, R.id.betTwoToggle, R.id.betTwoRows, R.id.betTwoKeyboard, R.id.firstButton,
                R.id.betTwoIcon, R.id.betTwoHint, R.id.secondButton, R.id.betTwoProviderKeyboard, R.id.betTwoPanel,
                R.id.betBottomBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookup stops at the first missing id, so a layout lacking several views reports only
            // the earliest one in this array.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast must match the widget class the layout declares for that id; otherwise a
        // ClassCastException is thrown here, after every lookup has already succeeded.
        return new KeyboardProviderBinding((RelativeLayout) rootView, (MaterialCardView) views[0],
                (SwitchCompat) views[1], (LinearLayout) views[2], (CustomBetTwoKeyboard) views[3],
                (MaterialButton) views[4], (ImageView) views[5], (MaterialTextView) views[6],
                (MaterialButton) views[7], (CustomProviderKeyboard) views[8], (LinearLayout) views[9],
                IconTextRowBinding2.bind(views[10]));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

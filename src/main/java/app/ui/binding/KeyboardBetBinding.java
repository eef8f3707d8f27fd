/*
 * Finds and holds the views of activity_bet_three: a card, a toggle switch, an amount EditText, a
 * custom keyboard view, two buttons, a help icon, a hint text, and an included bottom bar bound as
 * IconTextRowBinding2. inflate builds the view tree without a parent and hands it to bind. bind
 * looks up each required id and fails fast with a NullPointerException naming the first id not
 * found. The constructor then stores the views and also exposes one text view of the bottom bar
 * under a second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class KeyboardBetBinding
        implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final CustomBetThreeKeyboard keyboard;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final IconTextRowBinding2 keyboardBinding;

    /** The "Add line" button (kept since the screen wires it). */
    @NonNull
    public final MaterialButton extraButton;

    /** The help icon (kept since the screen wires it). */
    @NonNull
    public final ImageView iconView;

    /** The balance text of the bottom bar: the same view as keyboardBinding.textOne. */
    @NonNull
    public final MaterialTextView tvProviderName;


    /**
     * The parameter order differs from the field order: extraButton and iconView come before
     * hintText, matching the id array used in bind.
     */
    public KeyboardBetBinding(
            @NonNull RelativeLayout root,
            @NonNull MaterialCardView cardView,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull EditText amountInput,
            @NonNull CustomBetThreeKeyboard keyboard,
            @NonNull MaterialButton extraButton,
            @NonNull ImageView iconView,
            @NonNull MaterialTextView hintText,
            @NonNull MaterialButton submitButton,
            @NonNull IconTextRowBinding2 keyboardBinding
    ) {
        this.root = root;
        this.cardView = cardView;
        this.toggleSwitch = toggleSwitch;
        this.amountInput = amountInput;
        this.keyboard = keyboard;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.keyboardBinding = keyboardBinding;
        this.extraButton = extraButton;
        this.iconView = iconView;
        // Alias only: the field is the same view as keyboardBinding.textOne, so a change made
        // through either name shows in both. keyboardBinding must already be bound when this runs.
        this.tvProviderName = keyboardBinding.textOne;
    }

    /** Inflates the Bet Three screen (activity_bet_three). */
    @NonNull
    public static KeyboardBetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent; the caller attaches the
        // returned root itself.
        return bind(inflater.inflate(R.layout.activity_bet_three, null, false));
    }

    @NonNull
    public static KeyboardBetBinding bind(@NonNull View rootView) {
        // The order of ids is a contract with the casts below. Index 0 is the card, 4 the add
        // button, 7 the submit button and 8 the bottom bar. Reordering one list without the other
        // causes a ClassCastException, or a silent swap of two same-typed views such as the
        // buttons at 4 and 7.
        int[] ids = {R.id.betThreeCard, R.id.betThreeToggle, R.id.betThreeInput, R.id.betThreeKeyboard,
                R.id.betThreeAddButton, R.id.betThreeHelpIcon, R.id.betThreeHint, R.id.betThreeSubmitButton,
                R.id.betBottomBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/name string, so the
                // message names the view instead of a number.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts run only after all nine lookups succeed. The last element is wrapped with
        // IconTextRowBinding2.bind, which binds the included bar's own children.
        return new KeyboardBetBinding((RelativeLayout) rootView, (MaterialCardView) views[0],
                (SwitchCompat) views[1], (EditText) views[2], (CustomBetThreeKeyboard) views[3],
                (MaterialButton) views[4], (ImageView) views[5], (MaterialTextView) views[6],
                (MaterialButton) views[7], IconTextRowBinding2.bind(views[8]));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

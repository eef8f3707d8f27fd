package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a bet entry panel with a CustomBetThreeKeyboard and an EditText. The root is a
 * RelativeLayout, so children are placed by their layout rules rather than by their order.
 */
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


    /**
     * Arguments are taken by position and several share a type, so keep the caller's order
     * matching this list exactly.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

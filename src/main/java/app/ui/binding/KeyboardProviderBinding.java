package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomBetTwoKeyboard;
import com.evneren.amg4d.common.view.CustomProviderKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a panel that carries two custom keyboards, a CustomBetTwoKeyboard in keyboard and a
 * CustomProviderKeyboard in providerKeyboard, under a RelativeLayout root.
 */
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


    /**
     * firstButton and secondButton are both MaterialButton, and rowLayout and panelLayout are both
     * LinearLayout. Either pair can be swapped at the call site without a compile error.
     */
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
        // Each field takes the parameter of the same name, one to one.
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
        this.keyboardBinding = keyboardBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

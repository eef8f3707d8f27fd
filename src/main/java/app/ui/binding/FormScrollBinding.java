package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a scrolling form of six CustomSpinnerEditText fields, a submit button and a message.
 * The root is the NestedScrollView itself.
 */
public final class FormScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomSpinnerEditText fieldOne;

    @NonNull
    public final CustomSpinnerEditText fieldTwo;

    @NonNull
    public final CustomSpinnerEditText fieldThree;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CustomSpinnerEditText fieldFour;

    @NonNull
    public final CustomSpinnerEditText fieldFive;

    @NonNull
    public final CustomSpinnerEditText fieldSix;

    /**
     * cardsBinding is a nested LoginCardsBinding, and its views are reached through it. Its
     * getRoot() and its contentLayout are the same LinearLayout.
     */
    @NonNull
    public final LoginCardsBinding cardsBinding;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Six fields share one type, so arguments swapped among fieldOne to fieldSix compile but bind
     * the wrong inputs.
     */
    public FormScrollBinding(@NonNull NestedScrollView scrollView, @NonNull CustomSpinnerEditText fieldOne, @NonNull CustomSpinnerEditText fieldTwo, @NonNull CustomSpinnerEditText fieldThree, @NonNull MaterialButton submitButton, @NonNull CustomSpinnerEditText fieldFour, @NonNull CustomSpinnerEditText fieldFive, @NonNull CustomSpinnerEditText fieldSix, @NonNull LoginCardsBinding cardsBinding, @NonNull MaterialTextView messageText) {
        this.scrollView = scrollView;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.submitButton = submitButton;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.cardsBinding = cardsBinding;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }
}

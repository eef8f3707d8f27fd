/*
 * Holds a LinearLayout root with five text views, two buttons, a Slider and a
 * CustomSpinnerEditText, all passed in ready-made. Three of the text views are exposed again under
 * a second name each, so both names lead to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with text views, buttons, a slider, a spinner input and a list; the list is not kept. */
@SuppressWarnings("unused")
public final class SliderFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final MaterialButton button;
    /**
     * The slider is stored as given; its range and value are not set here.
     */
    @NonNull
    public final Slider slider;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textFour;
    @NonNull
    public final CustomSpinnerEditText inputField;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialTextView textFive;

    /** The conditions of a commission plan, under the names the plan form is filled by. */
    @NonNull
    public final MaterialTextView minimumDepositEditText;

    @NonNull
    public final MaterialTextView validTurnoverEditText;

    @NonNull
    public final MaterialTextView totalActiveMembersEditText;

    /**
     * Arguments are positional: recyclerView sits between inputField and secondButton, and
     * textThree, textFour and textFive must arrive in that order because the aliases below are
     * taken from them.
     */
    public SliderFormBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo,
            @NonNull MaterialButton button,
            @NonNull Slider slider,
            @NonNull MaterialTextView textThree,
            @NonNull MaterialTextView textFour,
            @NonNull CustomSpinnerEditText inputField,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialTextView textFive
    ) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.button = button;
        this.slider = slider;
        this.textThree = textThree;
        this.textFour = textFour;
        this.inputField = inputField;
        this.secondButton = secondButton;
        this.textFive = textFive;
        // minimumDepositEditText is textThree, validTurnoverEditText is textFour and
        // totalActiveMembersEditText is textFive; textOne and textTwo have no alias.
        this.minimumDepositEditText = textThree;
        this.validTurnoverEditText = textFour;
        this.totalActiveMembersEditText = textFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

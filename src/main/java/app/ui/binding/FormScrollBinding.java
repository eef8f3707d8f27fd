/*
 * Binds the fragment_register layout, whose root is a NestedScrollView. inflate creates the tree,
 * and bind looks up eleven children, builds the nested LoginCardsBinding from one of them, and
 * then fills the two fields the constructor leaves unset. The phone field is reachable both as
 * fieldFour and as mobileInput.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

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

    @NonNull
    public final LoginCardsBinding cardsBinding;

    @NonNull
    public final MaterialTextView messageText;

    /** The phone field (fieldFour), which shows the country's mobile code and flag. */
    @NonNull
    public final CustomSpinnerEditText mobileInput;

    /** The birthday (year and month) and promo code fields; set by [bind]. */
    @Nullable
    public CustomSpinnerEditText birthdayInput;

    @Nullable
    public CustomSpinnerEditText promoCodeInput;

    /**
     * Takes the phone field as fieldFour and aliases it as mobileInput. birthdayInput and
     * promoCodeInput are not parameters, so they stay null until assigned.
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
        this.mobileInput = fieldFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so only layout params come from parent. The addView call below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the register layout: fieldOne name, fieldTwo password, fieldThree referral code,
     * fieldFour phone, fieldFive OTP, fieldSix confirm password; messageText is the terms link.
     */
    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // This array's order differs from the constructor's. Indices 0 to 5 are the six text
        // fields, 6 and 7 are birthday and promo, 8 is the submit button, 9 is the cards container
        // and 10 is the terms text. So views[8] goes into the fifth constructor slot.
        int[] ids = {R.id.registerNameInput, R.id.registerPasswordInput, R.id.registerReferralInput,
                R.id.registerPhoneInput, R.id.registerOtpInput, R.id.registerConfirmInput,
                R.id.registerBirthdayInput, R.id.registerPromoInput, R.id.registerSubmitButton,
                R.id.registerCards, R.id.registerTermsText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id without a matching child ends the loop with an exception naming that
            // id. No partial binding is returned.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // views[9] is bound again through LoginCardsBinding.bind, which does its own lookups and
        // can throw if a card is missing inside that container.
        FormScrollBinding binding = new FormScrollBinding((NestedScrollView) rootView,
                (CustomSpinnerEditText) views[0], (CustomSpinnerEditText) views[1],
                (CustomSpinnerEditText) views[2], (MaterialButton) views[8],
                (CustomSpinnerEditText) views[3], (CustomSpinnerEditText) views[4],
                (CustomSpinnerEditText) views[5], LoginCardsBinding.bind(views[9]),
                (MaterialTextView) views[10]);
        // These are set after construction. Every id passed the null check above, so a binding
        // returned by bind always has both fields non-null.
        binding.birthdayInput = (CustomSpinnerEditText) views[6];
        binding.promoCodeInput = (CustomSpinnerEditText) views[7];
        return binding;
    }
}

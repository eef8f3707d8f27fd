/*
 * Binds a LinearLayout holding three login cards and a LoginButton. bind looks them up by id, and
 * the constructor keeps each card under both a positional name and a provider name.
 * FormScrollBinding.bind creates one from its registerCards view, so a card missing here also
 * makes that binding fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;


public final class LoginCardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final LoginButton loginButton;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialCardView thirdCard;

    /** The names the login screen gives the cards: Facebook, Google and WhatsApp. */
    @NonNull
    public final MaterialCardView facebookCardView;

    @NonNull
    public final MaterialCardView googleCardView;

    @NonNull
    public final MaterialCardView whatsappCardView;

    /**
     * contentLayout and rootLayout receive the same object from bind: the root cast to
     * LinearLayout.
     */
    public LoginCardsBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialCardView firstCard, @NonNull LoginButton loginButton, @NonNull MaterialCardView secondCard, @NonNull LinearLayout contentLayout, @NonNull MaterialCardView thirdCard) {
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.loginButton = loginButton;
        this.secondCard = secondCard;
        this.contentLayout = contentLayout;
        this.thirdCard = thirdCard;
        this.facebookCardView = firstCard;
        this.googleCardView = secondCard;
        this.whatsappCardView = thirdCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginCardsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // id tracks the current lookup so the code after the block can name the missing view. The
        // lookup order is fb_login_cv, login_button, google_login_cv, then tencent_login_cv.
        missingId: {
            id = R.id.fb_login_cv;
            MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.fb_login_cv);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.login_button;
            LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.login_button);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.google_login_cv;
            MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.google_login_cv);
            if (secondCard == null) {
                break missingId;
            }

            // The root is cast here, between the third and fourth lookups, so a root that is not a
            // LinearLayout is detected only if the first three children were found.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The card found by tencent_login_cv becomes thirdCard and therefore also
            // whatsappCardView.
            id = R.id.tencent_login_cv;
            MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.tencent_login_cv);
            if (thirdCard == null) {
                break missingId;
            }

            return new LoginCardsBinding((LinearLayout) rootView, firstCard, loginButton,
                    secondCard, contentLayout, thirdCard);
        }
        // Example: with no login_button child, id is R.id.login_button and the message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

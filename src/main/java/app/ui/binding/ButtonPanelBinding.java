/*
 * Binds a dialog_referral_user layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind, which finds each required child by id and passes them to the
 * constructor. The constructor stores every child under a generic field name and again under an
 * id-based name, so both sets of fields point at the same view objects. The root must be a
 * LinearLayout, because bind casts it to one. A missing child makes bind throw before any binding
 * is created.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final CustomTextView bodyText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final CustomTextView footerText;

    /**
     * The names the referral user sheet and its dispatchers give the same views (the fields above
     * follow the alphabetical order of these ids).
     */
    @NonNull
    public final CustomTextView affiliateGroupTextView;

    @NonNull
    public final MaterialButton changeAffiliateGroupButton;

    @NonNull
    public final CustomTextView createdDateTextView;

    @NonNull
    public final CustomTextView lastDepositDateTextView;

    @NonNull
    public final MaterialButton renameButton;

    @NonNull
    public final MaterialButton transferButton;

    @NonNull
    public final CustomTextView usernameTextView;

    /**
     * bind supplies the arguments in this order: titleText receives the affiliateGroupTextView
     * lookup, primaryButton receives changeAffiliateGroupButton, and so on down to footerText,
     * which receives usernameTextView. Reordering the arguments rebinds the aliases below to the
     * wrong views without any compile error.
     */
    public ButtonPanelBinding(@NonNull LinearLayout rootLayout, @NonNull CustomTextView titleText, @NonNull MaterialButton primaryButton, @NonNull CustomTextView bodyText, @NonNull CustomTextView hintText, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull CustomTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.bodyText = bodyText;
        this.hintText = hintText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerText = footerText;
        // Each alias is a second reference to an argument, not a new view, so text set through
        // titleText also shows through affiliateGroupTextView.
        this.affiliateGroupTextView = titleText;
        this.changeAffiliateGroupButton = primaryButton;
        this.createdDateTextView = bodyText;
        this.lastDepositDateTextView = hintText;
        this.renameButton = secondaryButton;
        this.transferButton = tertiaryButton;
        this.usernameTextView = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates the referral user sheet (dialog_referral_user). */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater builds layout params from
        // it without adding the view. Attaching happens below, only on request. When
        // attachToParent is true, parent is dereferenced and must not be null.
        View root = inflater.inflate(R.layout.dialog_referral_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // id holds the id most recently looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this labeled block on null. The block returns only when all
        // seven views are found, so reaching the code after it means a lookup failed.
        missingId: {
            id = R.id.affiliateGroupTextView;
            CustomTextView affiliateGroupTextView = ViewBindings.findChildViewById(rootView, id);
            if (affiliateGroupTextView == null) break missingId;
            id = R.id.changeAffiliateGroupButton;
            MaterialButton changeAffiliateGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (changeAffiliateGroupButton == null) break missingId;
            id = R.id.createdDateTextView;
            CustomTextView createdDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (createdDateTextView == null) break missingId;
            id = R.id.lastDepositDateTextView;
            CustomTextView lastDepositDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastDepositDateTextView == null) break missingId;
            id = R.id.renameButton;
            MaterialButton renameButton = ViewBindings.findChildViewById(rootView, id);
            if (renameButton == null) break missingId;
            id = R.id.transferButton;
            MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) break missingId;
            id = R.id.usernameTextView;
            CustomTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextView == null) break missingId;
            return new ButtonPanelBinding((LinearLayout) rootView, affiliateGroupTextView, changeAffiliateGroupButton,
                    createdDateTextView, lastDepositDateTextView, renameButton, transferButton, usernameTextView);
        }
        // Example: if renameButton is not found, id is R.id.renameButton and the message ends with
        // that view's full resource name as returned by getResourceName.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

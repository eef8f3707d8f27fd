/*
 * Wraps the dialog_referral_detail layout: a LinearLayout root and eight text views, one per
 * detail of a referred member. inflate builds the view tree and passes its root to bind. bind
 * finds the eight views or throws, so a binding returned by either factory has all eight. Callers
 * then write to the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomTextView;

/** The read-only detail of a referred member (dialog_referral_detail). */
public final class ReferralDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomTextView affiliateName;

    @NonNull
    public final CustomTextView createdDate;

    @NonNull
    public final CustomTextView firstDepositAt;

    @NonNull
    public final CustomTextView lastDepositAt;

    @NonNull
    public final CustomTextView lastLoginAt;

    @NonNull
    public final CustomTextView referralUserUsername;

    @NonNull
    public final CustomTextView totalTurnover;

    @NonNull
    public final CustomTextView totalWinloss;

    public ReferralDetailBinding(@NonNull LinearLayout root, @NonNull CustomTextView affiliateName,
            @NonNull CustomTextView createdDate, @NonNull CustomTextView firstDepositAt,
            @NonNull CustomTextView lastDepositAt, @NonNull CustomTextView lastLoginAt,
            @NonNull CustomTextView referralUserUsername, @NonNull CustomTextView totalTurnover,
            @NonNull CustomTextView totalWinloss) {
        this.root = root;
        this.affiliateName = affiliateName;
        this.createdDate = createdDate;
        this.firstDepositAt = firstDepositAt;
        this.lastDepositAt = lastDepositAt;
        this.lastLoginAt = lastLoginAt;
        this.referralUserUsername = referralUserUsername;
        this.totalTurnover = totalTurnover;
        this.totalWinloss = totalWinloss;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReferralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root that parent's layout parameters, while false keeps it
        // unattached; it is added only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.dialog_referral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralDetailBinding bind(@NonNull View rootView) {
        // views[i] goes to the constructor by position, so these ids must stay in constructor
        // order; swapping two ids would swap the two fields without any error.
        int[] ids = {R.id.affiliateName, R.id.createdDate, R.id.firstDepositAt, R.id.lastDepositAt,
                R.id.lastLoginAt, R.id.referralUserUsername, R.id.totalTurnover, R.id.totalWinloss};
        CustomTextView[] views = new CustomTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Storing into the CustomTextView array casts the found view, so a view with one of
            // these ids but another type throws ClassCastException here. Example: if only
            // lastLoginAt is absent, the loop stops at i = 4 and the message names
            // R.id.lastLoginAt.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ReferralDetailBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3],
                views[4], views[5], views[6], views[7]);
    }
}

/*
 * Gives typed, non-null access to the views of the add-commission-plan layout. inflate builds the
 * layout with no parent and passes its root to bind. bind looks up eight views by id, stops at the
 * first one it cannot find, and then casts each view to its field's type. Construction therefore
 * only succeeds when the layout's root is a LinearLayout and all eight ids are present with the
 * expected view types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * The add-commission-plan form (activity_add_commission_plan): the plan name, the conditions of
 * an active member, the rate rows with a slider for the chosen row, the gross total and submit.
 */
public final class ActivityAddCommissionPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomSpinnerEditText planEditText;

    @NonNull
    public final TextView minimumDepositEditText;

    @NonNull
    public final TextView validTurnoverEditText;

    @NonNull
    public final TextView totalActiveMembersEditText;

    @NonNull
    public final RecyclerView rateList;

    @NonNull
    public final Slider slider;

    @NonNull
    public final TextView percentTextView;

    @NonNull
    public final MaterialButton submitButton;

    public ActivityAddCommissionPlanBinding(@NonNull LinearLayout root, @NonNull CustomSpinnerEditText planEditText,
            @NonNull TextView minimumDepositEditText, @NonNull TextView validTurnoverEditText,
            @NonNull TextView totalActiveMembersEditText, @NonNull RecyclerView rateList, @NonNull Slider slider,
            @NonNull TextView percentTextView, @NonNull MaterialButton submitButton) {
        this.root = root;
        this.planEditText = planEditText;
        this.minimumDepositEditText = minimumDepositEditText;
        this.validTurnoverEditText = validTurnoverEditText;
        this.totalActiveMembersEditText = totalActiveMembersEditText;
        this.rateList = rateList;
        this.slider = slider;
        this.percentTextView = percentTextView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAddCommissionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached to anything; the caller has to
        // add it, for example with setContentView.
        return bind(inflater.inflate(R.layout.activity_add_commission_plan, null, false));
    }

    @NonNull
    public static ActivityAddCommissionPlanBinding bind(@NonNull View rootView) {
        // The order of these ids is the order of the casts below: index 0 becomes planEditText and
        // index 7 becomes submitButton. To add a view, put its id and its cast at the same index.
        int[] ids = {R.id.planEditText, R.id.minimumDepositEditText, R.id.validTurnoverEditText,
                R.id.totalActiveMembersEditText, R.id.rateList, R.id.slider, R.id.percentTextView, R.id.submitButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below rootView, so rootView itself is never one of the
            // results; the root is passed separately as the LinearLayout.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName returns the full name, in the form package:id/entry, so the
                // message names the missing view instead of giving a bare number.
                String missingName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
        }
        // Each cast throws ClassCastException if a view has the right id but a different type, for
        // example a TextView that carries the id slider.
        return new ActivityAddCommissionPlanBinding((LinearLayout) rootView, (CustomSpinnerEditText) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (RecyclerView) views[4],
                (Slider) views[5], (TextView) views[6], (MaterialButton) views[7]);
    }
}

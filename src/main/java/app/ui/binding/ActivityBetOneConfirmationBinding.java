/*
 * Gives typed access to the Bet One confirmation layout. Five of its views are plain widgets, and
 * one is an included row that is wrapped in its own EmptyRowBinding. The inflate overloads build
 * the layout without attaching it during inflation and pass the new root to bind. bind looks up
 * six ids in a fixed order and casts the results by index. The included row is found like any
 * other view and only then handed to EmptyRowBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The Bet One confirmation screen (activity_bet_one_confirmation): the slip rows (or the empty
 * text), the pools, the total and the balance after the bet, and the place-bet button.
 */
public final class ActivityBetOneConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView roundList;

    /**
     * A nested binding, not a view. It is built from the view found under confirmEmptyLayout, and
     * its own views are reached through it.
     */
    @NonNull
    public final EmptyRowBinding emptyLayout;

    @NonNull
    public final TextView poolText;

    @NonNull
    public final TextView totalText;

    /**
     * Filled from the view with id confirmBalanceText, at views[4].
     */
    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final MaterialButton confirmButton;

    public ActivityBetOneConfirmationBinding(@NonNull LinearLayout root, @NonNull RecyclerView roundList, @NonNull EmptyRowBinding emptyLayout, @NonNull TextView poolText, @NonNull TextView totalText, @NonNull TextView tvBalance, @NonNull MaterialButton confirmButton) {
        this.root = root;
        this.roundList = roundList;
        this.emptyLayout = emptyLayout;
        this.poolText = poolText;
        this.totalText = totalText;
        this.tvBalance = tvBalance;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBetOneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBetOneConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false, even when a parent is given, keeps root as the layout's own
        // top view, which bind casts to LinearLayout. The parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_bet_one_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBetOneConfirmationBinding bind(@NonNull View rootView) {
        // Order matters: index 1 is the included row passed to EmptyRowBinding, and the other
        // indexes are cast directly in the order of the constructor's parameters.
        int[] ids = {R.id.confirmRoundList, R.id.confirmEmptyLayout, R.id.confirmPoolText, R.id.confirmTotalText, R.id.confirmBalanceText, R.id.confirmButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the first id not found, so a
                // missing included row is reported as confirmEmptyLayout.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // EmptyRowBinding.bind receives the include's top view, so any lookup it does runs below
        // that view, not below this screen's root.
        return new ActivityBetOneConfirmationBinding((LinearLayout) rootView, (RecyclerView) views[0], EmptyRowBinding.bind(views[1]), (TextView) views[2], (TextView) views[3], (TextView) views[4], (MaterialButton) views[5]);
    }
}

/*
 * Wraps the activity_transfer layout: the balance text, the downline username input, the label
 * paired with that input, the amount input and the submit button. inflate builds the tree and bind
 * finds the five views in a fixed order. The first absent view ends bind with a
 * NullPointerException that names its id. Callers then read the public fields.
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
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The credit transfer screen (activity_transfer): the balance, the downline username (with a
 * label shown while it is empty), the amount and the submit button.
 */
public final class TransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView balanceTextView;

    @NonNull
    public final CustomSpinnerEditText inputEditText;

    @NonNull
    public final MaterialTextView emptyLabel;

    @NonNull
    public final CustomSpinnerEditText amountEditText;

    @NonNull
    public final MaterialButton submitButton;

    public TransferBinding(@NonNull LinearLayout root, @NonNull MaterialTextView balanceTextView,
            @NonNull CustomSpinnerEditText inputEditText, @NonNull MaterialTextView emptyLabel,
            @NonNull CustomSpinnerEditText amountEditText, @NonNull MaterialButton submitButton) {
        this.root = root;
        this.balanceTextView = balanceTextView;
        this.inputEditText = inputEditText;
        this.emptyLabel = emptyLabel;
        this.amountEditText = amountEditText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_transfer. */
    @NonNull
    public static TransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for its layout parameters only; attachment happens below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only the path
        // where all five views are found reaches the return.
        missingId: {
            id = R.id.transferBalanceText;
            MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) break missingId;
            // The layout ids differ from the field names (transferUsernameInput becomes
            // inputEditText, transferAmountInput becomes amountEditText), so a renamed id needs a
            // change here.
            id = R.id.transferUsernameInput;
            CustomSpinnerEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) break missingId;
            id = R.id.transferEmptyLabel;
            MaterialTextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel == null) break missingId;
            id = R.id.transferAmountInput;
            CustomSpinnerEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) break missingId;
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            return new TransferBinding((LinearLayout) rootView, balanceTextView, inputEditText, emptyLabel, amountEditText, submitButton);
        }
        // id still holds the id of the failed lookup. Example: balance and username found, but the
        // empty label absent, gives the message for R.id.transferEmptyLabel.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

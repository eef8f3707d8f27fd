/*
 * Binds the telco deposit form: inflate builds fragment_deposit_detail and passes it to bind,
 * which finds the title, amount list, amount field and submit button under the root and hands them
 * to the constructor. The first view that bind cannot find stops it with an exception naming that
 * view's id, so a binding is returned only when every view is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The telco gateway deposit form (fragment_deposit_detail): the gateway title, the amounts to
 * pick from, the amount field and the submit button.
 */
public final class FragmentDepositDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView titleTextView;

    /**
     * Found under the id depositAmountList; it only holds the list view, and its layout manager
     * and adapter are left to the screen code.
     */
    @NonNull
    public final RecyclerView amountList;

    /**
     * Found under the id depositDetailAmountInput; it is a CustomSpinnerEditText, so the layout
     * must declare that view class under this id.
     */
    @NonNull
    public final CustomSpinnerEditText spinnerEditText;

    @NonNull
    public final MaterialButton submitButton;

    public FragmentDepositDetailBinding(@NonNull LinearLayout root,
            @NonNull MaterialTextView titleTextView, @NonNull RecyclerView amountList,
            @NonNull CustomSpinnerEditText spinnerEditText, @NonNull MaterialButton submitButton) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.amountList = amountList;
        this.spinnerEditText = spinnerEditText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_deposit_detail. */
    @NonNull
    public static FragmentDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout params, but the root is attached only by the
        // addView call when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_deposit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null breaks out, so later views are not
        // searched and the constructor is skipped.
        missingId: {
            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;
            id = R.id.depositAmountList;
            RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
            if (amountList == null) break missingId;
            id = R.id.depositDetailAmountInput;
            CustomSpinnerEditText spinnerEditText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEditText == null) break missingId;
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            // Assumes the layout's root is a LinearLayout; any other root type fails this cast
            // with ClassCastException.
            return new FragmentDepositDetailBinding((LinearLayout) rootView, titleTextView, amountList, spinnerEditText, submitButton);
        }
        // Reached only after a break; getResourceName turns the id into its full name, for example
        // com.evneren.amg4d:id/submitButton when the submit button is absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

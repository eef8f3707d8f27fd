/*
 * Holds the views of the withdraw screen so screen code reaches them as typed fields instead of
 * looking them up. inflate creates the layout and hands the new tree to bind, which finds each
 * required view by id under the root and passes them all to the constructor. If any view is
 * missing, bind throws an exception that names its id, so it never builds a binding with a missing
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The withdraw screen (activity_withdraw): the balance with its show/hide toggle, the first
 * withdrawal bank (or the empty-bank layout), the amount, submit and the withdrawal history.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * The layout's root view; getRoot returns it, and bind casts the inflated root to this type.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final MaterialTextView balanceTextView;

    /**
     * Found under the id withdrawBalanceToggle, not under a name matching the field.
     */
    @NonNull
    public final ImageView balanceToggleImageView;

    /**
     * Both this layout and emptyBankLayout must exist in the layout for bind to succeed, even
     * though the screen shows only one of them at a time.
     */
    @NonNull
    public final LinearLayout bankLayout;

    @NonNull
    public final LinearLayout bankDetailLayout;

    @NonNull
    public final CustomTextView bankNameTextView;

    @NonNull
    public final CustomTextView bankHolderNameTextView;

    @NonNull
    public final CustomTextView bankAccNoTextView;

    @NonNull
    public final MaterialButton removeBankButton;

    @NonNull
    public final LinearLayout emptyBankLayout;

    /**
     * Found under the id withdrawAmountInput.
     */
    @NonNull
    public final TextInputEditText amountEditText;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Found under the id withdrawHistoryButton.
     */
    @NonNull
    public final MaterialButton historyButton;

    /**
     * Only stores the views and runs no lookup or check, so code that calls it directly instead of
     * bind must supply every view itself.
     */
    public ActivityWithdrawBinding(@NonNull SwipeRefreshLayout root,
            @NonNull MaterialTextView balanceTextView, @NonNull ImageView balanceToggleImageView,
            @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankDetailLayout,
            @NonNull CustomTextView bankNameTextView,
            @NonNull CustomTextView bankHolderNameTextView,
            @NonNull CustomTextView bankAccNoTextView, @NonNull MaterialButton removeBankButton,
            @NonNull LinearLayout emptyBankLayout, @NonNull TextInputEditText amountEditText,
            @NonNull MaterialButton submitButton, @NonNull MaterialButton historyButton) {
        this.root = root;
        this.balanceTextView = balanceTextView;
        this.balanceToggleImageView = balanceToggleImageView;
        this.bankLayout = bankLayout;
        this.bankDetailLayout = bankDetailLayout;
        this.bankNameTextView = bankNameTextView;
        this.bankHolderNameTextView = bankHolderNameTextView;
        this.bankAccNoTextView = bankAccNoTextView;
        this.removeBankButton = removeBankButton;
        this.emptyBankLayout = emptyBankLayout;
        this.amountEditText = amountEditText;
        this.submitButton = submitButton;
        this.historyButton = historyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_withdraw. */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attachToParent is
        // false here and attaching is done by addView below. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id of
        // the view that was not found.
        int id;
        // Lookups run in field order; the first null breaks out of the block, which skips the
        // remaining lookups and the constructor.
        missingId: {
            id = R.id.withdrawBalanceText;
            // findChildViewById searches only the root's descendants, so an id on the root view
            // itself would not match.
            MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) break missingId;
            id = R.id.withdrawBalanceToggle;
            ImageView balanceToggleImageView = ViewBindings.findChildViewById(rootView, id);
            if (balanceToggleImageView == null) break missingId;
            id = R.id.bankLayout;
            LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankLayout == null) break missingId;
            id = R.id.bankDetailLayout;
            LinearLayout bankDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailLayout == null) break missingId;
            id = R.id.bankNameTextView;
            CustomTextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankNameTextView == null) break missingId;
            id = R.id.bankHolderNameTextView;
            CustomTextView bankHolderNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankHolderNameTextView == null) break missingId;
            id = R.id.bankAccNoTextView;
            CustomTextView bankAccNoTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankAccNoTextView == null) break missingId;
            id = R.id.removeBankButton;
            MaterialButton removeBankButton = ViewBindings.findChildViewById(rootView, id);
            if (removeBankButton == null) break missingId;
            id = R.id.emptyBankLayout;
            LinearLayout emptyBankLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyBankLayout == null) break missingId;
            id = R.id.withdrawAmountInput;
            TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) break missingId;
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.withdrawHistoryButton;
            MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) break missingId;
            // The cast assumes the layout's root is a SwipeRefreshLayout; any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new ActivityWithdrawBinding((SwipeRefreshLayout) rootView, balanceTextView, balanceToggleImageView, bankLayout, bankDetailLayout, bankNameTextView, bankHolderNameTextView, bankAccNoTextView, removeBankButton, emptyBankLayout, amountEditText, submitButton, historyButton);
        }
        // Reached only through a break; getResourceName gives the id's full name for the message,
        // for example com.evneren.amg4d:id/withdrawHistoryButton when the history button is
        // absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

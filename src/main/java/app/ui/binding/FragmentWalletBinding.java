/*
 * Binds the wallet tab layout to typed fields: the swipe-to-refresh root, the balance text and its
 * toggle image, and the deposit, withdraw, transfer and history buttons. It also holds the
 * transaction RecyclerView and the empty text. inflate creates fragment_wallet and passes it to
 * bind, which looks up the eight children in order and throws a NullPointerException naming the
 * first absent ID. The constructor is public, so a binding can also be built from views already
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The wallet tab (fragment_wallet): the balance with its show/hide toggle, the deposit, withdraw,
 * transfer and history buttons, and the last transactions.
 */
public final class FragmentWalletBinding implements ViewBinding {
    /**
     * The root is the SwipeRefreshLayout itself, so the pull-to-refresh listener is set on root
     * and getRoot returns this layout.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final MaterialTextView balanceTextView;

    @NonNull
    public final ImageView balanceToggleImageView;

    @NonNull
    public final MaterialButton depositButton;

    @NonNull
    public final MaterialButton withdrawButton;

    @NonNull
    public final MaterialButton transferButton;

    @NonNull
    public final MaterialButton historyButton;

    /**
     * The list and emptyTextView are separate views. The binding does not choose which one is
     * visible; callers do.
     */
    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final MaterialTextView emptyTextView;

    public FragmentWalletBinding(@NonNull SwipeRefreshLayout root,
            @NonNull MaterialTextView balanceTextView, @NonNull ImageView balanceToggleImageView,
            @NonNull MaterialButton depositButton, @NonNull MaterialButton withdrawButton,
            @NonNull MaterialButton transferButton, @NonNull MaterialButton historyButton,
            @NonNull RecyclerView transactionList, @NonNull MaterialTextView emptyTextView) {
        this.root = root;
        this.balanceTextView = balanceTextView;
        this.balanceToggleImageView = balanceToggleImageView;
        this.depositButton = depositButton;
        this.withdrawButton = withdrawButton;
        this.transferButton = transferButton;
        this.historyButton = historyButton;
        this.transactionList = transactionList;
        this.emptyTextView = emptyTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_wallet. */
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at inflate time; the view joins parent in the branch
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error below names the exact view that was
        // absent.
        int id;
        // Lookups run top to bottom, and the first null breaks to the throw, so later views are
        // not searched. Example: if walletBalanceText and walletBalanceToggle exist but
        // walletDepositButton does not, id is R.id.walletDepositButton when the block is left. The
        // message names that resource even if later views are missing too.
        missingId: {
            id = R.id.walletBalanceText;
            MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) break missingId;
            id = R.id.walletBalanceToggle;
            ImageView balanceToggleImageView = ViewBindings.findChildViewById(rootView, id);
            if (balanceToggleImageView == null) break missingId;
            id = R.id.walletDepositButton;
            MaterialButton depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) break missingId;
            id = R.id.walletWithdrawButton;
            MaterialButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) break missingId;
            id = R.id.walletTransferButton;
            MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) break missingId;
            id = R.id.walletHistoryButton;
            MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) break missingId;
            id = R.id.walletTransactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) break missingId;
            id = R.id.walletEmptyText;
            MaterialTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) break missingId;
            // Reached only when all eight lookups succeeded. rootView must be a
            // SwipeRefreshLayout, or this cast throws ClassCastException.
            return new FragmentWalletBinding((SwipeRefreshLayout) rootView, balanceTextView, balanceToggleImageView, depositButton, withdrawButton, transferButton, historyButton, transactionList, emptyTextView);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two other bindings under one LinearLayout. This class exposes no views of its own besides
 * the root.
 */
public final class PaymentPanelBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardButtonsBinding leftBinding;

    @NonNull
    public final RefreshListBinding rightBinding;


    public PaymentPanelBinding(
            @NonNull LinearLayout root,
            @NonNull CardButtonsBinding leftBinding,
            @NonNull RefreshListBinding rightBinding
    ) {
        this.root = root;
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

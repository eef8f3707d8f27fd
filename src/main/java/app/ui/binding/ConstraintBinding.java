/*
 * Holds one ConstraintLayout and returns it as the root; the binding exposes no child views and
 * does no lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding whose root is a constraint layout. */
@SuppressWarnings("unused")
public final class ConstraintBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * Hands back the same layout the constructor received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

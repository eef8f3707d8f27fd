/*
 * Holds a LinearLayout root and two MaterialButtons supplied by the caller, stored without lookup
 * or checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** Layout with two buttons. */
@SuppressWarnings("unused")
public final class TwoButtonRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton buttonOne;
    @NonNull
    public final MaterialButton buttonTwo;

    /**
     * buttonOne and buttonTwo share a type, so only the argument order decides which is which.
     */
    public TwoButtonRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialButton buttonOne,
            @NonNull MaterialButton buttonTwo
    ) {
        this.rootLayout = rootLayout;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
